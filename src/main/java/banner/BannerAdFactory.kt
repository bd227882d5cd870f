/*
 * Creates standard-size Google banner views for one ad unit, each reporting load results to a
 * BannerAdCallback: a loaded view goes to onAdShown, a failed one to onAdFailed.
 */
package banner

import adapi.BannerAdCallback
import android.app.Activity
import android.view.ViewGroup
import app.ads.config.AdUnit
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** Builds Google Mobile Ads banner views for one ad unit. */
class BannerAdFactory private constructor(private val unit: AdUnit) {
    /** The view starts loading at once; a failed view leaves its container before the callback runs. */
    fun createView(activity: Activity, callback: BannerAdCallback, position: String?): AdView {
        val view = AdView(activity)
        view.adUnitId = unit.unitId
        view.setAdSize(AdSize.BANNER)
        view.adListener = object : AdListener() {
            override fun onAdLoaded() = callback.onAdShown(view)

            override fun onAdFailedToLoad(error: LoadAdError) {
                (view.parent as? ViewGroup)?.removeView(view)
                callback.onAdFailed()
            }
        }
        // Loading starts here, before the view is returned to the caller.
        view.loadAd(AdRequest.Builder().build())
        return view
    }

    companion object {
        /**
         * The only way to build one, since the constructor is private.
         */
        fun create(unit: AdUnit): BannerAdFactory = BannerAdFactory(unit)
    }
}
