/*
 * Runs the splash screen and decides where the user lands next. setupSystemBars starts a looping
 * animation. It then either runs the full splash, where a remote-config fetch drives StartupTask
 * and SplashAdCallback, or it goes straight to showOnboarding. In the full path SplashAdCallback
 * receives showOnboarding as its completion action. showOnboarding sends first-open users to
 * onboarding with a built config and sends everyone else to one of two home screens, chosen by a
 * config flag. onResume, onStop and the full-splash path each create the shared AdManager
 * singleton on demand, so whichever runs first creates it.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import ads.preload.interstitial.AdManager
import ads.AdsCore
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.ui2.BaseBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.pelsarix.drawing.letter.keyboard.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.norridor.data.model.Language
import com.norridor.data.model.OnboardingConfig
import com.norridor.data.model.OnboardingItem
import configloader.RemoteConfigLoader
import app.analytics.logEvent
import app.binding.LottieLoadingBinding
import app.config.Config
import app.keyboard.logScreenView
import app.keyboard.navigateSafely
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.SplashAdCallback
import startup.StartupManager
import startup.StartupTask
import app.customize.SettingsViewModel

class SplashFragment : BaseBindingFragment<LottieLoadingBinding>() {
    private val viewModel: SettingsViewModel by viewModel()

    /**
     * Same lookup pattern as the other fragments: `id` tracks the last view checked so that the
     * exception names the missing one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
        var id = R.id.bannerSpl
        val bannerSpl = ViewBindings.findChildViewById<RelativeLayout>(view, id)
        if (bannerSpl != null) {
            id = R.id.imgLogo
            if (ViewBindings.findChildViewById<ShapeableImageView>(view, id) != null) {
                id = R.id.lottieAnimation
                val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                if (animationView != null) {
                    id = R.id.progressCircular
                    if (ViewBindings.findChildViewById<CircularProgressIndicator>(view, id) != null) {
                        id = R.id.tvSplashTitle
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.tvSplashSubtitle
                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                val root = view as ConstraintLayout
                                // Only bannerSpl and the animation view are kept; the logo,
                                // progress indicator and texts are only checked for presence.
                                binding = LottieLoadingBinding(root, bannerSpl, animationView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        logScreenView("Splash")
        // Returns early when the fragment is not attached to an activity.
        val activity = activity ?: return
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val adManager = AdManager.instance
        adManager!!.resume(activity)
    }

    override fun onStop() {
        super.onStop()
        val activity = activity ?: return
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        AdManager.instance!!
        // Once the splash stops being visible, the app-open ad loader is flagged as paused.
        AdsCore.getInstance(activity).appOpenAdLoader.paused = true
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        binding!!.animationView.apply {
            setAnimation(R.raw.splash2)
            playAnimation()
            // INFINITE keeps the animation looping until the fragment leaves the screen.
            repeatCount = LottieDrawable.INFINITE
        }
        if (shouldShowFullSplash()) {
            val activity = activity
            if (activity != null) {
                val bannerSpl = binding!!.bannerSpl
                // Deferred action: showOnboarding runs only when SplashAdCallback invokes it.
                val onFinished = { showOnboarding() }
                val showFullSplash = shouldShowFullSplash()
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(activity)
                }
                val adManager = AdManager.instance!!
                val splashAdCallback =
                    SplashAdCallback(showFullSplash, adManager, activity, this, bannerSpl, onFinished)
                // The startup manager is another singleton that is created on demand.
                if (StartupManager.instance == null) {
                    StartupManager.instance = StartupManager(activity)
                }
                val startupManager = StartupManager.instance!!
                val configLoader = RemoteConfigLoader()
                val startupTask = StartupTask(configLoader, startupManager, activity, splashAdCallback)
                val configHandler = configLoader.handler
                // The listener is assigned before the fetch starts, so it is in place whenever the
                // handler's fetch callbacks fire.
                configHandler.listener = startupTask

                // Fetch and activate remote config; the handler then continues the splash flow
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // With a 3600-second minimum interval, Firebase serves cached values for any fetch
                // made within an hour of the last successful one.
                val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .build()
                // The settings call is not awaited; the fetch begins right after it.
                remoteConfig.setConfigSettingsAsync(settings)
                // On each fetch either onFetchSuccess or onFetchFailure runs, and onFetchComplete
                // runs after it in both cases.
                remoteConfig.fetchAndActivate()
                    .addOnSuccessListener { configHandler.onFetchSuccess() }
                    .addOnFailureListener { configHandler.onFetchFailure(it) }
                    .addOnCompleteListener { configHandler.onFetchComplete() }
            }
        } else {
            // This path skips the config fetch and splash ads entirely.
            showOnboarding()
        }
        requireContext().logEvent("osv_splash")
    }


    /**
     * Returns the PREF_SHOULD_SHOW_FULL_SPLASH extra when present and true otherwise. For example,
     * an extra set to false gives false, while a missing activity, intent, extras bundle or key
     * each give true.
     */
    fun shouldShowFullSplash(): Boolean = activity?.intent?.extras?.run {
        if (containsKey("PREF_SHOULD_SHOW_FULL_SPLASH")) {
            getBoolean("PREF_SHOULD_SHOW_FULL_SPLASH")
        }else {
            true
        }
    }?: true

    fun showOnboarding() {
        val preferences = viewModel.repository.localDataSource.preferences
        // A missing "first_open_app" preference counts as a first open because of the true
        // default; this method only reads it and never writes it.
        if (preferences.sharedPreferences.getBoolean("first_open_app", true)) {
            val languages = listOf(
                Language.ENGLISH,
                Language.SPANISH,
                Language.VIETNAMESE,
                Language.INDONESIA,
                Language.FRANCAIS,
                Language.DEUTSCH,
                Language.NETHERLANDS,
                Language.FRANCAIS,
                Language.ROMANIA
            )

            val onboardingItems = listOf(
                OnboardingItem(
                    type = "image",
                    title = R.string.onboarding_title_1,
                    mediaUrl = R.drawable.bg_keyboard_onboarding_1,
                    layoutId = R.layout.item_onboarding
                ),
                OnboardingItem(
                    type = "image",
                    title = R.string.onboarding_title_2,
                    mediaUrl = R.drawable.bg_keyboard_onboarding_2,
                    layoutId = R.layout.item_onboarding
                ),
                OnboardingItem(
                    type = "image",
                    title = R.string.onboarding_title_3,
                    mediaUrl = R.drawable.bg_keyboard_onboarding_3,
                    layoutId = R.layout.item_onboarding
                ),

                )

            // Arguments are positional; the layouts, the items list and the remaining values are
            // passed as they stand.
            val onboardingConfig = OnboardingConfig(
                languages,
                R.layout.item_onboarding,
                R.layout.layout_native_onboarding,
                onboardingItems,
                null,
                null,
                2131296273,
                false
            )

            // showOnboarding can be called later from the splash callback, so it navigates only
            // while the fragment is still added, not detached and has an activity.
            if (isAdded && !isDetached && getActivity() != null) {
                val bundle = Bundle().apply {
                    // Reflection picks the Bundle method matching what OnboardingConfig
                    // implements; if it implements neither Parcelable nor Serializable the call
                    // throws.
                    if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                        putParcelable("onboardingConfig", onboardingConfig)
                    } else if (Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                        putSerializable("onboardingConfig", onboardingConfig as Serializable)
                    } else {
                        throw UnsupportedOperationException("${OnboardingConfig::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                findNavController().navigate(R.id.onBoardingFragment, bundle, null)
            }

        } else {

            // The "enable_home_v2" flag picks homeFragmentV2 over homeFragment; both routes go
            // through navigateSafely.
            if (Config.isEnabled("enable_home_v2")) navigateSafely(
                R.id.homeFragmentV2, null
            ) else {
                navigateSafely(R.id.homeFragment, null)
            }
        }
    }
}
