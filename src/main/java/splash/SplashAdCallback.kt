/*
 * Runnable that ends the splash, but only while the fragment is still added. When the full-splash
 * flag and the "splash" placement are both enabled, it shows that ad and calls onFinished through
 * the ad's listener. Otherwise it calls onFinished straight away.
 */
package splash

import ads.preload.interstitial.AdManager
import android.app.Activity
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import app.adutil.RunnableAdListener

/**
 * Shows the splash interstitial when the full splash runs, then finishes the splash.
 */
class SplashAdCallback(
    private val showFullSplash: Boolean,
    private val adManager: AdManager,
    private val activity: Activity,
    private val fragment: Fragment,
    private val bannerSpl: RelativeLayout,
    private val onFinished: () -> Unit
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        if (showFullSplash && adManager.isPlacementEnabled("splash")) {
            adManager.loader().showAd(activity, "splash", false, RunnableAdListener { onFinished() })
        } else {
            onFinished()
        }
    }
}
