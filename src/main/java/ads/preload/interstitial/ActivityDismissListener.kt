/*
 * Reloads the full-screen ad through AdManager whenever a show ends, whether it was dismissed or
 * failed, and then runs the optional onDismiss callback; impressions are ignored.
 */
package ads.preload.interstitial

import android.app.Activity
import adapi.AdShowCallback

/**
 * Callback load lại ad khi dismiss/fail
 */
internal class ActivityDismissListener(
    private val activity: Activity,
    private val manager: AdManager,
    private val onDismiss: Runnable?
) : AdShowCallback {

    override fun onSuccess(adType: FullScreenAdType) {
        manager.reloadAd(activity)
        onDismiss?.run()
    }

    override fun onFailure(message: String) {
        manager.reloadAd(activity)
        onDismiss?.run()
    }

    override fun onImpression(adType: FullScreenAdType) {
        // no-op
    }
}
