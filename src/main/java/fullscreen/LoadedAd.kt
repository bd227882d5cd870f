/*
 * Contract for full-screen ads. load returns a LoadedAd and later reports success, or a failure
 * message, through AdLoadCallback. show reports display, dismissal or failure, each tagged with
 * the ad's type.
 */
package fullscreen

import android.app.Activity
import ads.preload.interstitial.FullScreenAdType

/** A full-screen ad: loading reports itself through the callback once it can be shown. */
interface LoadedAd {
    fun load(activity: Activity, callback: AdLoadCallback): LoadedAd

    fun show(activity: Activity, callback: AdShowCallback)
}

interface AdLoadCallback {
    fun onLoaded(ad: LoadedAd)

    fun onFailed(message: String)
}

interface AdShowCallback {
    fun onShown(type: FullScreenAdType)

    fun onDismissed(type: FullScreenAdType)

    fun onFailed(message: String)
}
