/*
 * An open unchecked exception for config errors, carrying a message and an optional cause.
 */
package app.keyboard.config

/** Base of the config errors: a runtime exception with a message and an optional cause. */
open class BaseException : RuntimeException {
    constructor(msg: String?) : super(msg)
    constructor(msg: String?, cause: Throwable?) : super(msg, cause)
}
