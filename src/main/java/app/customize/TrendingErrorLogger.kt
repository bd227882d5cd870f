/*
 * Error consumer for TrendingThemeViewModel's request; it only prints the trace.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object TrendingErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
