/*
 * Reacts to a native ad load for a NativeAdFragment. On success it shows the ad view, hides the
 * shimmer placeholder and asks the AdManager to show the ad in that view under the name
 * "native_full_ob". On error it makes the shimmer visible. Both paths expect the fragment's
 * binding to be a NativeAdBinding.
 */
package app.ui2

import ads.preload.interstitial.AdLoadListener
import ads.preload.interstitial.AdManager
import adsource.NativeAdSource
import android.view.View
import app.binding.NativeAdBinding

class NativeAdLoadCallback(
    private val fragment: NativeAdFragment,
    private val nativeAdLoader: AdManager
) : AdLoadListener {
    override fun onSuccess(nativeAd: Any?) {
        // The cast throws when the loaded value is null or not a NativeAdSource.
        nativeAd as NativeAdSource
        with(fragment) {
            (binding as NativeAdBinding).nativeAdView.visibility = View.VISIBLE
            (binding as NativeAdBinding).shimmer.root.visibility = View.GONE
            nativeAdLoader.showNativeAd(
                fragment,
                (binding as NativeAdBinding).nativeAdView,
                "native_full_ob"
            )
        }
    }

    override fun onError(adError: NullPointerException?) {
        with(fragment) {
            (binding as NativeAdBinding).shimmer.root.visibility = View.VISIBLE
        }
    }
}
