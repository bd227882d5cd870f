/*
 * Loads and shows one interstitial through the Mobile Ads SDK: load starts an asynchronous request
 * and keeps the ad once it arrives, and show, called afterwards, connects the ad's full-screen
 * events to the caller's callback before showing it.
 */
package admob

import ads.preload.interstitial.FullScreenAdType
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import fullscreen.AdLoadCallback
import fullscreen.AdShowCallback
import fullscreen.LoadedAd

/** A Google Mobile Ads interstitial of one ad unit. */
class AdMobLoader(private val unitId: String) : LoadedAd {
    private var ad: InterstitialAd? = null

    override fun load(activity: Activity, callback: AdLoadCallback): LoadedAd {
        InterstitialAd.load(activity, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The ad is stored before the caller hears of the load, so a show called from
                // onLoaded finds it.
                this@AdMobLoader.ad = ad
                callback.onLoaded(this@AdMobLoader)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                callback.onFailed(error.message)
            }
        })
        // Returns at once; the ad is stored only when onAdLoaded runs later, and a failed load
        // leaves nothing stored.
        return this
    }

    override fun show(activity: Activity, callback: AdShowCallback) {
        // Without a stored ad, because loading has not finished or has failed, show reports
        // failure through the callback instead of throwing.
        val ad = ad ?: return callback.onFailed("No ad loaded")
        // Set before ad.show so the events of this showing reach the caller; each event reports
        // the ad type as ADMOB.
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = callback.onShown(FullScreenAdType.ADMOB)

            override fun onAdDismissedFullScreenContent() = callback.onDismissed(FullScreenAdType.ADMOB)

            override fun onAdFailedToShowFullScreenContent(error: AdError) = callback.onFailed(error.message)
        })
        ad.show(activity)
    }
}
