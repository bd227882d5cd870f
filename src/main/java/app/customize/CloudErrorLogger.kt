package app.customize

/**
 * Only prints the stack trace; the cloud list keeps its last value.
 */
object CloudErrorLogger : x9.c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
