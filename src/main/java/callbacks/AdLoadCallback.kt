/*
 * Boolean callback that fills the onboarding page's native ad view with the native_onboard_full
 * placement when given true; false changes nothing.
 */
package callbacks

import adbinding.NativeOnboardBinding
import ads.preload.interstitial.AdManager
import android.view.View
import nativead.NativeOnboardFragment
import views.hide

/** After the onboarding full native ad loads: the page shows it in place of its loading view. */
class AdLoadCallback(
    private val kind: Int,
    private val fragment: NativeOnboardFragment,
    private val adManager: AdManager
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        // Returns when the fragment's binding is not a NativeOnboardBinding, such as when it is
        // null.
        val binding = fragment.binding as? NativeOnboardBinding ?: return
        if (loaded) {
            adManager.showNativeAd(fragment, binding.nativeAdView, "native_onboard_full")
            binding.nativeAdView.visibility = View.VISIBLE
            binding.layoutLoading.root.hide()
        }
    }
}
