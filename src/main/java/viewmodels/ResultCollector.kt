/*
 * RxJava consumers for a settings read. One drops the result, and the other logs the error at
 * warning level under the tag Home.
 */
package viewmodels

import io.reactivex.functions.Consumer

/** Receives the settings read for home; home keeps nothing of them. */
class ResultCollector : Consumer<Any?> {
    override fun accept(result: Any?) {}
}

/** Logs a failed settings read. */
object ReadErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        android.util.Log.w("Home", "settings read failed", error)
    }
}
