/*
 * Type aliases for a no-argument action and for a one-argument function that returns R.
 */
package functions

typealias Action = () -> Unit

typealias ValueCallback<A, R> = (A) -> R
