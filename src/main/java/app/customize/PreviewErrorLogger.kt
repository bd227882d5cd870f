/*
 * Rx error consumer that only prints the stack trace, nothing more.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object PreviewErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
