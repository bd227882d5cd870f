/*
 * Error consumer for the language count load; it only prints the trace.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object LanguageErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
