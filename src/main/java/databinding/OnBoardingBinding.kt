/*
 * Hand-written view binding for the onboarding screen. inflate builds fragment_onboarding without
 * a parent and looks up each child view by id. The constructor keeps those views as fields next to
 * the root, and callers attach getRoot's view themselves.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.braly.ads.NativeAdView
import com.google.android.material.tabs.TabLayout
import com.pelsarix.drawing.letter.keyboard.R

class OnBoardingBinding(
    private val rootView: View,
    val vpOnboarding: ViewPager2,
    val dotsIndicator: TabLayout,
    val cstContinue: ConstraintLayout,
    val btnNext: TextView,
    val btnGetStarted: TextView,
    val skipButton: TextView,
    val lottieAnim: LottieAnimationView,
    val nativeAd: NativeAdView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): OnBoardingBinding {
            // With a null parent and attach set to false, the view comes back unattached, and the
            // root's XML layout parameters are not applied here.
            val v = inflater.inflate(R.layout.fragment_onboarding, null, false)
            return OnBoardingBinding(v, v.findViewById(R.id.vpOnboarding), v.findViewById(R.id.dotsIndicator), v.findViewById(R.id.cstContinue),
                v.findViewById(R.id.btnNext), v.findViewById(R.id.btnGetStarted), v.findViewById(R.id.skipButton), v.findViewById(R.id.lottieAnim),
                v.findViewById(R.id.nativeAd))
        }
    }
}
