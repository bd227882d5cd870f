package errors

/** An error of a request, with its message. */
class DeveloperError(val message: String?)
