/*
 * Names a function type from any nullable value to a non-null result.
 */
package callback

typealias ValueCallback = (Any?) -> Any
