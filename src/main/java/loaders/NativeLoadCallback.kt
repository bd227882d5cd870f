/*
 * Function that receives a load result. On true it has AdManager show the native ad for key in the
 * view, unless the fragment has lost its activity, so late results after leaving the screen are
 * dropped.
 */
package loaders

import ads.preload.interstitial.AdManager
import androidx.fragment.app.Fragment
import com.braly.ads.NativeAdView

/** After a native load: shows the ad in the screen's view once loaded and the screen is attached. */
class NativeLoadCallback(
    private val adManager: AdManager,
    private val fragment: Fragment,
    private val key: String,
    private val view: NativeAdView,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded && fragment.activity != null) adManager.showNative(fragment, view, key)
    }
}
