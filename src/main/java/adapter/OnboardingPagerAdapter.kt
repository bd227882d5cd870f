/*
 * Supplies one fragment per onboarding screen to a ViewPager2: the screen's type string picks a
 * video, native-ad or image fragment, and every page receives the screen in its arguments.
 */
package adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui2.NativeAdFragment
import app.ui2.OnboardingImageFragment
import app.ui2.OnboardingVideoFragment
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import com.pelsarix.drawing.letter.keyboard.data.model.TypeOnboarding

/** The onboarding pages: a video page, a native-ad page or an image page per screen's type. */
class OnboardingPagerAdapter(
    activity: FragmentActivity,
    private val items: List<OnBoardingScreen>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        // Any type other than the video and advertisement types, unknown strings included, falls
        // back to the image page.
        val page = when (item.type) {
            TypeOnboarding.VIDEO.type -> OnboardingVideoFragment()
            TypeOnboarding.ADVERTISEMENT.type -> NativeAdFragment()
            else -> OnboardingImageFragment()
        }
        // Every page kind gets the screen under the image fragment's argument key, whatever its
        // own class.
        page.arguments = bundleOf(OnboardingImageFragment.ARG_ONBOARDING_ITEM to item)
        return page
    }
}
