/*
 * Shows a list of languages, lets the user pick one, and shows a native ad under the key
 * "native_language". onCreateView builds the binding by checking each required child view, and
 * setupSystemBars then uses that binding with !! to set the title, back handling, the list and the
 * ad. onContentReady observes the view model's count. A tap goes to onItemClick, which stores the
 * tapped id in count and shows the ad on the first tap only. It then either loads the new language
 * or pops back to a home screen chosen by a config flag.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import androidx.viewbinding.ViewBindings

import app.dispatch2.DispatchingFunction
import app.adapter.ClickHandler2
import app.adapter.LanguageAdapter
import ads.preload.interstitial.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseBindingFragment
import app.ui.FragmentCallbacks
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import app.config.Config
import app.binding.FragmentLanguageBinding
import app.keyboard.onBackPressedAction
import app.keyboard.popBackStackTo
import app.keyboard.showNativeAdIfAllowed
import app.media.DebouncedClickListener
import loaders.NativeLoadCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.Preferences
import app.runnables.DispatchTask
import app.customize.LanguageViewModel

class LanguageFragment : BaseBindingFragment<FragmentLanguageBinding>() {

    val viewModel: LanguageViewModel by viewModel()

    /**
     * The adapter is created only on first access of value, and the fragment's onItemClick becomes
     * the row click callback.
     */
    val adapter: Lazy<LanguageAdapter> = lazy { LanguageAdapter(this::onItemClick) }

    val preferences: Preferences by inject()

    val languageAdapter get() = adapter.value
    val languagePreferences get() = preferences
    val languageViewModel get() = viewModel

    fun navigateBack(destinationId: Int?) = popBackStackTo(destinationId)

    /**
     * Starts true and is cleared on the first item click, so showNativeAdIfAllowed runs at most
     * once for this fragment instance.
     */
    private var nativeAdPending: Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_language, null, false)
        // id always holds the view being looked up, so when a lookup fails the error below names
        // the first missing view.
        var id = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btnBack != null) {
            id = R.id.btnCheckLanguage
            val btnCheckLanguage = ViewBindings.findChildViewById<ImageView>(view, id)
            if (btnCheckLanguage != null) {
                id = R.id.layoutTop
                // layoutTop is only checked for presence; it is not passed into the binding.
                if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                    id = R.id.nativeAd
                    val nativeAd = ViewBindings.findChildViewById<NativeAdView>(view, id)
                    if (nativeAd != null) {
                        id = R.id.rvLanguage
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                        if (recyclerView != null) {
                            id = R.id.toolbar
                            val layoutToolbar = ViewBindings.findChildViewById<FrameLayout>(view, id)
                            if (layoutToolbar != null) {
                                id = R.id.tvTitle
                                val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvTitle != null) {
                                    val root = view as ConstraintLayout
                                    binding = FragmentLanguageBinding(
                                        root, btnBack, btnCheckLanguage, nativeAd, recyclerView,
                                        layoutToolbar, tvTitle,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, for example, rvLanguage is missing, id still equals R.id.rvLanguage and its resource
        // name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onContentReady() {
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so it
        // never touches a stale binding.
        viewModel.count.observe(viewLifecycleOwner, FragmentCallbacks(this, 11))
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        binding!!.tvTitle.text = getString(R.string.language)
        binding!!.btnBack.setOnClickListener(DebouncedClickListener { DispatchingFunction(this, 12).invoke(it) })
        this.onBackPressedAction(DispatchTask(this, 28))
        binding!!.btnCheckLanguage.setOnClickListener(DebouncedClickListener { ClickHandler2(this, 8).invoke(it) })
        // Reading adapter.value here creates the adapter if no row click has needed it yet.
        binding!!.recyclerView.adapter = adapter.value
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Show the native ad right away when it is already loaded, otherwise load it first
        val nativeAd = binding!!.nativeAd
        // context is null once the fragment is detached, and then the whole ad step is skipped.
        val ctx = context
        if (ctx != null) {
            // AdManager is a shared singleton, created here from this context if no instance
            // exists yet.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(ctx)
            }
            val adManager = AdManager.instance!!
            if (adManager.isNativeLoaded("native_language")) {
                adManager.showNative(this, nativeAd, "native_language")
            } else {
                adManager.nativeAdLoader.load(
                    ctx,
                    "native_language",
                    NativeLoadCallback(adManager, this, "native_language", nativeAd, 9),
                )
            }
        }
    }


    /**
     * The stored id is read before count changes. For example, with stored id 3, tapping id 5
     * loads language 5, and tapping id 3 just leaves the screen.
     */
    fun onItemClick(language: Language) {
        val currentId = preferences.getIdLanguage()
        viewModel.count.value = language.id

        if (nativeAdPending) {
            nativeAdPending = false
            showNativeAdIfAllowed(binding!!.nativeAd, "native_language")
        }

        if (language.id != currentId) {
            viewModel.loadLanguage(language)
        } else
            if (Config.isEnabled("enable_home_v2")) {

                popBackStackTo(R.id.homeFragmentV2)
            } else {

                popBackStackTo(R.id.homeFragment)
            }
    }
}
