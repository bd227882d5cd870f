/*
 * Generic Rx error consumer that only prints the throwable's stack trace.
 */
package app.customize

import io.reactivex.functions.Consumer

internal object StackTraceLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
