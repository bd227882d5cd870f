/*
 * Shows an onboarding page with a title, a description and an image. onCreateView inflates the
 * layout, checks that the three required views exist and stores an OnboardingImageBinding.
 * setupSystemBars reads the OnBoardingScreen argument, fills in the texts and loads the item's
 * image through Glide. The image request goes to a GitHub raw-content address built from the
 * item's url, with an authorization token read from Firebase Remote Config.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.OnboardingImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class OnboardingImageFragment
    : BaseBindingFragment<OnboardingImageBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container's layout params are not applied.
        val rootView = layoutInflater.inflate(R.layout.layout_onboarding_page_image, null, false)
        val ivOnboarding =
            rootView.findViewById<ImageView>(R.id.iv_onboarding)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_onboarding)}")
        val tvDescription =
            rootView.findViewById<TextView>(R.id.tv_description)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_description)}")
        val tvTitle =
            rootView.findViewById<TextView>(R.id.tv_title)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title)}")
        // The root cast requires the layout's top view to be a ConstraintLayout.
        val binding = OnboardingImageBinding(rootView as ConstraintLayout, ivOnboarding, tvDescription, tvTitle)
        this.binding = binding
        return rootView
    }

    // Content is bound in this override and not in onCreateView. When the argument is missing, the
    // views keep their values from the layout.
    override fun setupSystemBars() {
        super.setupSystemBars()

        // The item must be put under ARG_ONBOARDING_ITEM as a Parcelable OnBoardingScreen.
        val onBoardingItem = arguments?.getParcelable<OnBoardingScreen>(ARG_ONBOARDING_ITEM)

        onBoardingItem?.let { item ->
            (binding as OnboardingImageBinding).tvTitle.text = item.title
            (binding as OnboardingImageBinding).tvDescription.text = item.des
            val imageView = (binding as OnboardingImageBinding).ivOnboarding
            imageView.visibility = View.VISIBLE
            val url = item.url

            // The token is read on each call and is whatever Remote Config value is active at that
            // moment.
            val token = FirebaseRemoteConfig.getInstance().getString("fl_access_token")
            // item.url is appended as a path under the repository address. The headers ask for the
            // raw file body and send the token for authorization.
            val glideUrl = GlideUrl("https://raw.githubusercontent.com/example-org/example-data/main/$url", LazyHeaders.Builder()
                .addHeader("Accept", "application/vnd.github.v3.raw")
                .addHeader("Authorization", "token $token")
                .build())

            // Glide ties the request to the image view's lifecycle, shows the error drawable if
            // loading fails and center-crops the result.
            Glide.with(imageView)
                .load(glideUrl)
                .error(ContextCompat.getDrawable(imageView.context, R.drawable.img_bd_native_error_loading))
                .centerCrop()
                .into(imageView)
        }


    }

    companion object {
        /**
         * The Bundle key that setupSystemBars reads the OnBoardingScreen from.
         */
        const val ARG_ONBOARDING_ITEM = "onboarding_item"
    }
}
