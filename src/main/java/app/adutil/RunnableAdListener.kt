/*
 * Adapts a Runnable to the ad listener and runs it on dismissal and on failure alike.
 */
package app.adutil

import ads.preload.interstitial.AdListenerHolder
import statistics.AdStatistics

/**
 * Runs the runnable once the ad is closed or could not be shown, so the caller's flow goes on.
 */
class RunnableAdListener(private val runnable: Runnable) : AdListenerHolder.Listener {
    override fun onAdDismissed(ad: AdStatistics) {
        runnable.run()
    }

    /**
     * The failure message is ignored.
     */
    override fun onAdFailed(msg: String) {
        runnable.run()
    }
}
