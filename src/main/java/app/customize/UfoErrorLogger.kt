/*
 * A stateless Rx error consumer, reached through its companion instance.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs any error by printing its stack trace.
 */
class UfoErrorLogger : Consumer<Throwable> {

    /**
     * Printing is the only handling. Nothing is rethrown or retried here.
     */
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

    companion object {

        /**
         * Shared by every subscription, since it keeps no state.
         */
        val instance = UfoErrorLogger()
    }
}
