/*
 * Prints the stack trace of each failure handed to it; nothing is rethrown.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer
object CloudErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
