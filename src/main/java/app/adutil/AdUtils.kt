/*
 * Screen-side shortcuts that get the AdManager singleton for a context and forward placement
 * checks and native-ad shows to it.
 */
package app.adutil

import ads.preload.interstitial.AdManager
import android.content.Context
import androidx.fragment.app.Fragment
import com.braly.ads.NativeAdView

/**
 * Placement checks and native-ad shows for screens, through the shared AdManager.
 */
object AdUtils {
    fun isEnabled(context: Context, placement: String): Boolean =
        AdManager.getInstance(context).isPlacementEnabled(placement)

    /**
     * Native placements use the same enabled check as any other placement.
     */
    fun isNativeEnabled(context: Context, placement: String): Boolean = isEnabled(context, placement)

    fun showNativeAd(fragment: Fragment, adView: NativeAdView, placement: String) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        AdManager.getInstance(fragment.requireContext()).showNativeAd(fragment, adView, placement)
    }
}
