/*
 * Error consumer that prints each failure's stack trace and does nothing else.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer
object AstronautErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
