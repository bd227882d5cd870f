package app.customize

/**
 * Only prints the stack trace; the astronaut list keeps its last value.
 */
object AstronautErrorLogger : x9.c_2<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
