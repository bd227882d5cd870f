/*
 * Exception type for configuration failures, with or without a cause.
 */
package app.keyboard.config

class ConfigFailure : BaseException {
    constructor(msg: String) : super(msg)
    constructor(msg: String, cause: Throwable) : super(msg, cause)

    companion object {
        const val serialVersionUID: Long = 1L
    }
}
