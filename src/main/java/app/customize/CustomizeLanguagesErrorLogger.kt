package app.customize

/**
 * Only prints the stack trace; languages keep their last value.
 */
object CustomizeLanguagesErrorLogger : x9.c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
