/*
 * Shows the language picker of the onboarding flow and the ad slot beneath it. createBinding
 * inflates the layout and checks every required child before setupContent fills the list from the
 * navigation config, marks the stored language as selected and chooses between a native ad, a
 * banner or neither. Arguments, preferences and the adapter are held in lazies, so each is read
 * only on first use after the fragment is attached. openOnboarding continues to the onboarding
 * graph when its flag is on; otherwise it reports completion to the host through OBListener.
 */
package com.norridor.ui.fragment.language

import app.adutil.AdUtils
import C8.EnableConfigHolder
import app.analytics.logEvent
import app.keyboard.onBackPressedAction
import Gb.ViewHelper
import ads.preload.interstitial.AdManager as BannerAdManager
import ads.preload.interstitial.LazyFactory
import app.click.ViewClickRouter
import U2.LanguageBinding
import U2.TitleBinding
import app.analytics.AnalyticsBuilder
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.braly.ads.NativeAdView
import com.norridor.R
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector
import com.norridor.data.model.OnboardingConfig
import java.io.Serializable
import s8.PreferencesProvider
import v8.OBListener
import w8.BaseFragment
import x8.LanguageAdapter
import z8.CommonLanguageArgs

class CommonLanguageFragment : BaseFragment() {

    private var listener: OBListener? = null

    val args by navArgs<CommonLanguageArgs>()

    /**
     * Evaluated once on first access and cached, so later reads reuse the same config object.
     */
    private val onboardingConfigLazy = lazy {
        args.config
    }

    private val adTemplateLazy = lazy {
        // A missing layout id becomes 0, which is the value setupContent then passes to
        // setAdmobTemplateType.
        args.config.nativeLayoutId ?: 0
    }

    /**
     * The cast throws ClassCastException if the factory returns anything other than a
     * LanguageAdapter; the result is created once and cached.
     */
    private val languageAdapterLazy = lazy { LazyFactory(this, 15).invoke() as LanguageAdapter }

    val languageAdapter: LanguageAdapter get() = languageAdapterLazy.value

    val onboardingConfig: OnboardingConfig get() = onboardingConfigLazy.value

    /**
     * Hands out the Lazy wrapper itself, so the provider is built only when a caller reads its
     * value.
     */
    val languagePreferences: Lazy<PreferencesProvider> get() = preferencesLazy

    var isFirstSelection = true

    private val preferencesLazy = lazy {
        // requireContext throws when the fragment is not attached, so the first read must come
        // after onAttach.
        PreferencesProvider(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OBListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // With listener cleared, a later openOnboarding that reaches the completion branch does
        // nothing instead of calling a detached host.
        listener = null
    }

    override fun onResume() {
        super.onResume()

        val context = requireContext()
        // Runs on every resume, so returning to this screen logs another screen_view with the same
        // name and class.
        AnalyticsBuilder(context).build().tracker().logEvent(
            bundleOf(
                "screen_name" to "CommonLanguageFragment",
                "screen_class" to "CommonLanguageFragment"
            ),
            "screen_view"
        )
    }

    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the root is later cast to FrameLayout, and a root of any
        // other type throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.fragment_language_common, null, false)
        // Resolves each required child view; the id of the first missing one is reported.
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.banner)
        if (banner != null) {
            id = R.id.barrier
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
                id = R.id.btnClose
                val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.btnClose)
                if (closeButton != null) {
                    id = R.id.mainLayout
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainLayout) != null) {
                        id = R.id.nativeAd
                        val nativeAd = ViewBindings.findChildViewById<NativeAdView>(view, R.id.nativeAd)
                        if (nativeAd != null) {
                            id = R.id.rvLanguage
                            val languageList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvLanguage)
                            if (languageList != null) {
                                id = R.id.titleBlock
                                val titleView = ViewBindings.findChildViewById<View>(view, R.id.titleBlock)
                                if (titleView != null) {
                                    var titleId = R.id.btnBack
                                    // btnBack is only checked for presence; it is not kept in the
                                    // binding.
                                    if (ViewBindings.findChildViewById<ImageView>(titleView, R.id.btnBack) != null) {
                                        titleId = R.id.tvTitleLanguage
                                        val title = ViewBindings.findChildViewById<TextView>(titleView, R.id.tvTitleLanguage)
                                        if (title != null) {
                                            val titleBlock = TitleBinding(titleView as ConstraintLayout, title)
                                            return LanguageBinding(
                                                view as FrameLayout,
                                                banner,
                                                closeButton,
                                                nativeAd,
                                                languageList,
                                                titleBlock
                                            )
                                        }
                                    }
                                    // Failures inside the title block are named through titleId,
                                    // so a missing tvTitleLanguage reports that id rather than
                                    // titleBlock.
                                    val resourceName = titleView.resources.getResourceName(titleId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached for any missing top-level view: if rvLanguage is absent, id still holds
        // R.id.rvLanguage and the message names it.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupContent() {
        onBackPressedAction {}
        requireContext().logEvent("language_module_show")

        (binding!! as LanguageBinding).nativeAd.setAdmobTemplateType(adTemplateLazy.value)

        // Written on every setupContent, so the flag stays true once the picker has been shown.
        preferencesLazy.value.sharedPreferences.edit {
            putBoolean("pref_show_language", true)
        }

        with(binding!! as LanguageBinding) {
            languageList.run {
                adapter = languageAdapterLazy.value
                itemAnimator = DefaultItemAnimator()
            }

            // With no stored code, the SPANISH country code is looked up instead.
            val selectedLanguageCode =
                preferencesLazy.value.sharedPreferences.getString("pref_language_code", null)
                    ?: Language.SPANISH.countryCode

            // If the stored code matches no Language entry, ENGLISH is used. The index is that
            // language's first position in config.languages, or -1 when the config doesn't offer it.
            val selectedIndex = Language.entries.find {
                it.countryCode == selectedLanguageCode
            }
                ?.run(onboardingConfigLazy.value.languages::indexOf)
                ?: Language.ENGLISH.run(onboardingConfigLazy.value.languages::indexOf)

            // Example: a two-item config list with ENGLISH second and a stored code that matches
            // no entry gives ENGLISH, index 1, so only the second row is selected; a selectedIndex
            // of -1 selects no row.
            languageAdapterLazy.value.submitList(onboardingConfigLazy.value.languages.mapIndexed { index, language ->
                LanguageSelector(
                    language,
                    index == selectedIndex
                )
            })

            closeButton.setOnClickListener(ViewClickRouter(this@CommonLanguageFragment, 20))

            titleBlock.title.setText(getString(R.string.obHdYourLanguage))

            val activity = requireActivity()

            val nativeLayoutId = args.config.nativeLayoutId

            // Consulted only when the native slot is off.
            val bannerEnabled = AdUtils.isEnabled(requireActivity(), "banner_language")

            // Native wins when both flags are on; the view not used by the chosen branch goes to
            // ViewHelper.hide, and both go there when neither flag is on.
            if (AdUtils.isEnabled(requireActivity(), "native_language")) {
                AdUtils.showNativeAd(this@CommonLanguageFragment, nativeAd, "native_language")
                ViewHelper.hide(banner)
            } else if (bannerEnabled) {
                // The manager is created once with the current activity and kept in the shared
                // instance field, which later banner loads reuse.
                if (BannerAdManager.instance == null) {
                    BannerAdManager.instance = BannerAdManager(activity)
                }
                BannerAdManager.instance!!.loadBanner(activity, banner, "banner_language", null)
                ViewHelper.hide(nativeAd)
            } else {
                ViewHelper.hide(nativeAd)
                ViewHelper.hide(banner)
            }
        }
    }

    /**
     * Back is allowed only when the navigation config's backAllowed flag is true.
     */
    override fun isBackAllowed(): Boolean = onboardingConfigLazy.value.backAllowed

    fun openOnboarding() {
        // Only true enables onboarding; a null flag counts as off and completes the flow.
        if (EnableConfigHolder.get().onboarding == true) {
            val navController = findNavController()
            val config = args.config
            // Navigation arguments for the onboarding destination
            val bundle = Bundle()
            // The bundle method follows the config class: Parcelable is tried first, Serializable
            // second, and a class implementing neither throws UnsupportedOperationException before
            // any navigation.
            if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                bundle.putParcelable("onboardingConfig", config as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                    throw UnsupportedOperationException(
                        OnboardingConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("onboardingConfig", config as Serializable)
            }
            // Goes to the same nav_home destination that OBParentFragment uses for its onboarding
            // branch.
            navController.navigate(R.id.nav_home, bundle, null)
        } else {
            listener?.onComplete()
        }
    }
}
