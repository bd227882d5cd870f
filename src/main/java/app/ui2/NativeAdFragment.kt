/*
 * Shows the onboarding page that holds a native ad, with a shimmer placeholder beside the ad view.
 * onCreateView inflates the layout by hand and looks up each required view, throwing
 * NullPointerException with the resource name when one is absent. It then stores a NativeAdBinding
 * built from the root, the ad view and the shimmer root. The activity-scoped OnBoardingViewModel's
 * title is observed for the view's lifetime once content is ready.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NativeAdBinding
import app.binding.RootOnlyBinding
import app.customize.OnBoardingViewModel
import com.braly.ads.NativeAdView
import com.facebook.shimmer.ShimmerFrameLayout
import com.pelsarix.drawing.letter.keyboard.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NativeAdFragment
    : BaseBindingFragment<NativeAdBinding>() {

    // Scoped to the hosting activity, so this instance is shared with other fragments in that
    // activity that request it the same way.
    private val viewModel: OnBoardingViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so the container passed in plays no part in
        // the layout params.
        val rootView = layoutInflater.inflate(R.layout.layout_onboarding_page_native, null, false)
        val nativeAdView =
            rootView.findViewById<NativeAdView>(R.id.native_ad_view)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.native_ad_view)}")
        val shimmer =
            rootView.findViewById<View>(R.id.shimmer)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.shimmer)}")
        // Each shimmer child lookup throws if its view is missing, so a layout lacking any of the
        // five fails here at creation.
        shimmer.let {
            val shimmerAdBadge =
                it.findViewById<ShimmerFrameLayout>(R.id.shimmer_ad_badge)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.shimmer_ad_badge)}")
            val shimmerBtnCallToAction =
                it.findViewById<TextView>(R.id.shimmer_btn_call_to_action)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.shimmer_btn_call_to_action)}")
            val shimmerDescription =
                it.findViewById<ShimmerFrameLayout>(R.id.shimmer_description)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.shimmer_description)}")
            val shimmerIc =
                it.findViewById<ImageView>(R.id.shimmer_ic)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.shimmer_ic)}")
            val shimmerTitle =
                it.findViewById<TextView>(R.id.shimmer_title)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(R.id.shimmer_title)}")
            // The casts need the root to be a FrameLayout and the shimmer view to be a
            // ConstraintLayout, or a ClassCastException is thrown.
            binding = NativeAdBinding(rootView as FrameLayout, nativeAdView, RootOnlyBinding(it as ConstraintLayout))
        }
        return rootView
    }

    override fun onContentReady() {
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        viewModel.title.observe(viewLifecycleOwner) { }
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
    }
}
