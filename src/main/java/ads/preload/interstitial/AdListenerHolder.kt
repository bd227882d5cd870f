/*
 * Wraps a loader function taken as (activity, key, done). load calls it only when the context is
 * an Activity; otherwise it runs onLoaded at once. AdManager builds instances with its own
 * loaders, and its show methods report results through Listener.
 */
package ads.preload.interstitial

import android.app.Activity
import android.content.Context
import statistics.AdStatistics

/**
 * Loads the ads of placement keys through one of AdManager's loaders.
 */
class AdListenerHolder(private val loader: (Activity, String, Runnable) -> Unit) {
    interface Listener {
        fun onAdDismissed(ad: AdStatistics)

        fun onAdFailed(msg: String)
    }

    /** onLoaded runs once the load ends, loaded or not; without an activity nothing loads. */
    fun load(context: Context, key: String, onLoaded: () -> Unit) {
        val activity = context as? Activity ?: return onLoaded()
        // The Kotlin callback is wrapped in a Runnable to fit the loader's done parameter.
        loader(activity, key, Runnable { onLoaded() })
    }
}
