/*
 * fetched turns true only when onFetchSuccess runs before onFetchComplete; a failure just logs, so
 * the listener then gets false, and with no listener set the result is dropped.
 */
package configloader

import android.util.Log

/**
 * Receives the outcome of the Remote Config fetch and tells its listener once the fetch is over.
 */
class RemoteConfigLoader {
    interface Listener {
        fun onConfigLoaded(fetched: Boolean)
    }

    class Handler {
        var listener: Listener? = null

        private var fetched = false

        fun onFetchSuccess() {
            fetched = true
        }

        fun onFetchFailure(e: Exception) {
            Log.w("RemoteConfigLoader", "Remote config fetch failed, defaults stay active", e)
        }

        fun onFetchComplete() {
            listener?.onConfigLoaded(fetched)
        }
    }

    val handler = Handler()
}
