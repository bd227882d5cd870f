/*
 * Onboarding page that builds its own binding from layout_native_onboarding. It listens on the
 * default EventBus for onboarding item changes and hands each event's type to a
 * DispatchingFunction bound to this fragment. It registers when content is set up and unregisters
 * before the view is destroyed, so events reach it only while its view exists.
 */
package nativead

import adbinding.NativeOnboardBinding
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.binding.RootOnlyBinding
import app.dispatch2.DispatchingFunction
import com.braly.ads.NativeAdView
import com.braly.ads.ads.utility.OnOnboardingItemChange
import com.pelsarix.drawing.letter.keyboard.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import w8.BaseFragment

/**
 * The onboarding module's full native-ad page: its ad is shown once the pager moves to an
 * "advertisement" page (DispatchingFunction's last branch), with the template under
 * "BUNDLE_NATIVE_RES ".
 */
class NativeOnboardFragment : BaseFragment() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.layout_native_onboarding, null, false)
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return NativeOnboardBinding(
            view as FrameLayout,
            RootOnlyBinding(view.findViewById<ConstraintLayout>(R.id.shimmer)),
            view.findViewById<NativeAdView>(R.id.native_ad_view)
        )
    }

    override fun setupContent() {
        EventBus.getDefault().register(this)
    }

    override fun isBackAllowed(): Boolean = true

    @Subscribe
    fun onItemChange(event: OnOnboardingItemChange) {
        DispatchingFunction(this, 16).invoke(event.type)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
