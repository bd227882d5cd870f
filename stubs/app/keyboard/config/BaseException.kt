// Stand-in for the Facebook SDK base exception.
package app.keyboard.config

open class BaseException : RuntimeException {
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
