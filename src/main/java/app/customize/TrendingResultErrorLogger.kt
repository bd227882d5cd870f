/*
 * Error consumer for CollectionViewModel's trending request; it only prints the trace.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object TrendingResultErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
