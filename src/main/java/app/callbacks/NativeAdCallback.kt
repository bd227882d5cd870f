package app.callbacks

import ads.preload.interstitial.AdManager
import androidx.fragment.app.Fragment
import com.braly.ads.NativeAdView

/** Result of a native-ad load started by a screen: once loaded, the ad is shown in its container. */
class NativeAdCallback(
    private val manager: AdManager,
    private val fragment: Fragment,
    private val key: String,
    private val container: NativeAdView,
    private val kind: Int
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (loaded) manager.showNative(fragment, container, key)
    }
}
