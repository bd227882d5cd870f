/*
 * Inflates fragment_onboarding_module and binds its pager, tab indicator, two text buttons, Lottie
 * animation and native ad view by id. Callers get the root through getRoot.
 */
package U2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.braly.ads.NativeAdView
import com.google.android.material.tabs.TabLayout
import com.pelsarix.drawing.letter.keyboard.R

class OnboardingModuleBinding(
    private val rootView: View,
    val vpOnboarding: ViewPager2,
    val dotIndicator: TabLayout,
    val btnNextModule: TextView,
    val commonNextButton: TextView,
    val lottieAnim: LottieAnimationView,
    val nativeAd: NativeAdView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): OnboardingModuleBinding {
            // The layout is inflated with no parent and not attached, so the caller adds the root
            // itself, and the root's layout params from a parent are not applied.
            val v = inflater.inflate(R.layout.fragment_onboarding_module, null, false)
            // If an id is missing, findViewById returns null, and the non-null constructor
            // parameters then throw at construction.
            return OnboardingModuleBinding(v, v.findViewById(R.id.vpOnboarding), v.findViewById(R.id.dotIndicator), v.findViewById(R.id.btnNextModule),
                v.findViewById(R.id.commonNextButton), v.findViewById(R.id.lottieAnim), v.findViewById(R.id.nativeAd))
        }
    }
}
