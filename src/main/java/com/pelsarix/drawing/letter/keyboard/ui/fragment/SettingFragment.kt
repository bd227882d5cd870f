/*
 * Builds the settings screen: the layout is inflated into the shared binding, every settings row
 * is sent to one click handler that picks an action by view id, and a native ad is shown in the
 * screen's ad slot. Each ad and consent step uses the process-wide AdManager.instance, which
 * whichever path runs first creates with its own activity or context. onCreateView must run before
 * setupSystemBars, since every later access uses binding!!. The privacy-options row asks the
 * consent SDK for fresh data and passes this fragment as the listener, and its callbacks reload
 * the preview ad into the same slot.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import app.config.Config
import app.binding.NativeAdScreenBinding
import ads.preload.interstitial.AdManager
import ads.preload.interstitial.ConsentUtils
import app.ui2.BaseBindingFragment
import app.keyboard.isAdAllowed
import app.keyboard.navigateSafely
import app.keyboard.onBackPressedAction
import app.keyboard.popBackStackTo
import app.media.DebouncedClickListener
import O2.ConsentListener
import I2.RateAppBottomSheetFragment
import com.pelsarix.drawing.letter.keyboard.R

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import java.util.concurrent.atomic.AtomicBoolean

class SettingFragment : BaseBindingFragment<NativeAdScreenBinding>(), ConsentListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater, not the inflater parameter, and without
        // attaching to the container.
        binding = NativeAdScreenBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun setupSystemBars() {
        super.setupSystemBars()

        // Back press goes to whichever home destination is configured instead of a plain pop.
        onBackPressedAction {
            navigateToHome()
        }
        // onSettingItemClick has no else branch, so a click only does something when the clicked
        // view's id matches one of its cases.
        binding!!.imageView.setOnClickListener(DebouncedClickListener { onSettingItemClick(it) })

        // Show the consent option only when the ad manager reports it for this activity
        val activity = requireActivity()
        // Lazy creation of the shared instance; the same check appears in three other places.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        val adManager = AdManager.instance!!
        // Shows or hides the consent row each time the screen is set up, based on the ad manager's
        // current answer for this activity.
        if (adManager.hasConsent(activity)) {
            binding!!.firstLayout.visibility = View.VISIBLE
        } else {
            binding!!.firstLayout.visibility = View.GONE
        }

        // Language switcher — visibility controlled by the "is_show_language" flag
        val showLanguage = Config.isEnabled("is_show_language")
        binding!!.thirdLayout.visibility = if (showLanguage) View.VISIBLE else View.GONE
        binding!!.thirdLayout.setOnClickListener(DebouncedClickListener { onSettingItemClick(it) })

        binding!!.secondLayout.setOnClickListener(DebouncedClickListener { onSettingItemClick(it) })

        binding!!.fourthLayout.setOnClickListener(DebouncedClickListener { onSettingItemClick(it) })

        binding!!.fifthLayout.setOnClickListener(DebouncedClickListener { onSettingItemClick(it) })
        binding!!.sixthLayout.setOnClickListener(DebouncedClickListener { onSettingItemClick(it) })
        // Every row goes through DebouncedClickListener into the shared handler.
        binding!!.firstLayout.setOnClickListener(DebouncedClickListener { onSettingItemClick(it) })


        if (isAdAllowed("native_setting")) {
            val nativeAdView = binding!!.adView
            // A missing context returns from the whole method, but this is the last block, so only
            // the ad step is skipped.
            val context = context ?: return

            if (AdManager.instance == null) {
                AdManager.instance = AdManager(context)
            }
            val adManager = AdManager.instance!!
            // Show the cached ad right away, otherwise load it first
            if (adManager.isAdReady("native_setting")) {
                adManager.showNativeAd(this, nativeAdView, "native_setting")
            } else {
                adManager.nativeAdLoader.load(context, "native_setting") { loaded ->
                    if (loaded) {
                        adManager.showNativeAd(this, nativeAdView, "native_setting")
                    }
                }
            }
        } else {
            // When the placement is not allowed the ad slot is collapsed entirely.
            binding!!.adView.visibility = View.GONE
        }
    }

    /**
     * Puts the "native_preview" placement into the same adView that setupSystemBars fills with
     * "native_setting", so it replaces that ad; every consent callback except onConsentShown can
     * call it.
     */
    fun loadPreviewNativeAd() {
        // Consent callbacks can arrive after the fragment has left its activity, so it returns
        // early instead of touching the binding.
        if (activity == null) return
        val nativeAdView = binding!!.adView
        val context = context ?: return

        if (AdManager.instance == null) {
            AdManager.instance = AdManager(context)
        }
        val adManager = AdManager.instance!!

        // If native_preview is already cached, show immediately
        if (adManager.isAdReady("native_preview")) {
            adManager.showNativeAd(this, nativeAdView, "native_preview")
            return
        }

        // Otherwise load it and show it once loaded
        adManager.nativeAdLoader.load(context, "native_preview") { loaded ->
            if (loaded && activity != null) {
                adManager.showNativeAd(this, nativeAdView, "native_preview")
            }
        }
    }

    fun navigateToHome() {
        // The flag picks which home destination the back stack is popped to.
        val targetId = if (Config.isEnabled("enable_home_v2")) R.id.homeFragmentV2 else R.id.homeFragment
        popBackStackTo(targetId)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun onSettingItemClick(v: View) {
        when (v.id) {
            R.id.btnBack -> {
                navigateToHome()
            }

            R.id.settingShareContainer -> {
                context?.let { ctx ->
                    val appName = getString(R.string.app_name)
                    // Any failure, such as no app being able to handle the share chooser, is
                    // swallowed, so the tap then has no visible effect.
                    try {
                        val applicationId = ctx.packageName

                        val sendIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_SUBJECT, appName)
                            putExtra(
                                Intent.EXTRA_TEXT,
                                ("\n               I would like invite you to download this app\n\nhttps://play.google.com/store/apps/details?id=${applicationId}\n               ").trimIndent()
                            )
                        }
                        ctx.startActivity(Intent.createChooser(sendIntent, "Choose one"))
                    } catch (_: Exception) {
                    }
                }
            }

            R.id.settingRateContainer -> {
                val appName = getString(R.string.app_name)
                // The sheet is shown through childFragmentManager only while the fragment is
                // attached; the app name is read before this check.
                if (isAdded && !isDetached) {
                    val bottomSheet = RateAppBottomSheetFragment()
                    bottomSheet.arguments = bundleOf(
                        "email" to "feedback@mail.example",
                        "appName" to appName
                    )
                    bottomSheet.show(childFragmentManager, "RateAppBottomSheetFragment")
                }
            }

            R.id.settingPolicyContainer -> {
                context?.let { ctx ->
                    try {
                        val defaultBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.site.example/privacy-policy.php"))
                        ctx.startActivity(defaultBrowser)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.settingFeedbackContainer -> {
                navigateSafely(R.id.action_navigation_settings_to_navigation_tutorial, null)
            }

            R.id.settingLanguageContainer -> {
                val bundle = Bundle().apply {
                    // The language screen is opened with isFromSplash set to false.
                    putBoolean("isFromSplash", false)
                }
                navigateSafely(R.id.action_setting_fragment_to_switch_language_nativead_screen, bundle)
            }

            R.id.settingCmp -> {
                val activity = activity ?: return
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(activity)
                }
                val adManager = AdManager.instance!!
                val consentUtils = adManager.consentUtils
                // Both flags start true and are consumed with getAndSet(false), which returns true
                // only once, so an error or success is reported at most once across this callback
                // and consentUtils.
                val successCalled = AtomicBoolean(true)
                val errorCalled = AtomicBoolean(true)
                // Taken before the update so consentUtils can compare consent before and after the
                // form.
                val hadConsentAtStart = ConsentUtils.hasFullConsent(activity)

                val consentInformation: ConsentInformation =
                    UserMessagingPlatform.getConsentInformation(activity)

                // Read before requestConsentInfoUpdate runs, so it holds the status from the
                // previous update, not the refreshed one.
                val showPrivacyOptions =
                    consentInformation.privacyOptionsRequirementStatus ==
                            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

                // No debug settings are passed to the request builder.
                val debugSettings: ConsentDebugSettings? = null

                val params = ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(debugSettings)
                    .setTagForUnderAgeOfConsent(false)
                    .build()

                // Asynchronous: on success consentUtils decides whether to load and show a form
                // and reports back through this fragment's ConsentListener methods; on failure the
                // error goes straight to onFormError.
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    ConsentInformation.OnConsentInfoUpdateSuccessListener {
                        consentUtils.loadAndShowConsentFormIfRequired(
                            activity = activity,
                            isShowingPrivacyOptions = showPrivacyOptions,
                            listener = this,
                            errorCalled = errorCalled,
                            successCalled = successCalled,
                            hadConsentAtStart = hadConsentAtStart
                        )
                    },
                    ConsentInformation.OnConsentInfoUpdateFailureListener { formError ->
                        // Update failed; report the error to the listener once
                        if (errorCalled.getAndSet(false)) {
                            onFormError(formError)
                        }
                    }
                )
            }
        }
    }


    /**
     * Every outcome of the consent flow except onConsentShown leads back to reloading the preview
     * ad, and onConsentChanged does so only when consent is refused.
     */
    override fun onFormError(error: FormError) {
        loadPreviewNativeAd()
    }

    override fun onFormDismissed() {
        loadPreviewNativeAd()
    }

    override fun onConsentShown() {}
    override fun onConsentUpdated() {
        loadPreviewNativeAd()
    }

    override fun onFormResult(requestCode: Int, resultCode: Int) {
        loadPreviewNativeAd()
    }

    /**
     * When consent is given nothing is reloaded here.
     */
    override fun onConsentChanged(given: Boolean) {
        if (!given) {
            loadPreviewNativeAd()
        }
    }
}
