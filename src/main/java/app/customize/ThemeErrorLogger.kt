/*
 * Rx error consumer that prints the stack trace and does nothing else.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object ThemeErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
