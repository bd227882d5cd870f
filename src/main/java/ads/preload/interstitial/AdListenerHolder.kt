package ads.preload.interstitial

import android.content.Context
import statistics.AdStatistics

/**
 * Loads the ads of placement keys and keeps the ready ones until they are shown.
 */
class AdListenerHolder {
    interface Listener {
        fun onAdDismissed(ad: AdStatistics)

        fun onAdFailed(msg: String)
    }

    private val loaded = HashSet<String>()

    fun isLoaded(key: String): Boolean = key in loaded

    /** A loaded ad is shown once: this removes it and tells whether it was there. */
    fun consume(key: String): Boolean = loaded.remove(key)

    fun load(context: Context, key: String, onLoaded: () -> Unit) {
        loaded.add(key)
        onLoaded()
    }
}
