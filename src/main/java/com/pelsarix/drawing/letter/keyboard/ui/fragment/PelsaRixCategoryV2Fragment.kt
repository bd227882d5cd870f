/*
 * Lists flower language categories in one column and opens the one tapped after an interstitial.
 * The view model's languages LiveData is observed once content is ready, and the adapter's taps
 * reach onCategoryClick through a bound function reference. setupSystemBars installs the list, the
 * back actions, the ad slot and a screen event.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import app.runnables.ActionRunnable
import actions.DeferredAction
import app.adapter.LanguageCoverAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui2.BaseBindingFragment
import app.ui2.FragmentCallback
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import databinding.FlowerLanguageCategoryV2Binding
import app.keyboard.logEventWithParams
import app.keyboard.logScreenView
import app.keyboard.onBackPressedAction
import app.keyboard.showInterstitialThen
import app.keyboard.showNativeAdOrFallback
import app.ui.FragmentCallbacks
import app.media.DebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.customize.FlowerLanguageViewModel

class PelsaRixCategoryV2Fragment : BaseBindingFragment<FlowerLanguageCategoryV2Binding>() {

    private val viewModel: FlowerLanguageViewModel by viewModel()
    /**
     * Lazy, so it is built on first use in setupSystemBars, and it stays one instance for the
     * whole fragment.
     */
    val adapter by lazy {
        LanguageCoverAdapter(::onCategoryClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FlowerLanguageCategoryV2Binding.inflate(layoutInflater)
        binding = inflated
        return inflated.root
    }

    override fun onResume() {
        super.onResume()
        logScreenView("PelsaRix_ListCats")
    }

    override fun onContentReady() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.languages.observe(viewLifecycleOwner, FragmentCallback(this, 4))
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        // A span count of 1 puts one cover on each row.
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding!!.recyclerView.adapter = adapter
        onBackPressedAction(ActionRunnable(this, 22))
        // The back button's callback is wrapped in DebouncedClickListener.
        binding!!.btnBack.setOnClickListener(DebouncedClickListener(FragmentCallbacks(this, 8)))
        showNativeAdOrFallback(requireActivity(), binding!!.nativeAdView, binding!!.banner, "native_category", "banner_category")
        logEventWithParams("osv_flower_language", null)
    }

    // Shows the interstitial before opening the chosen category
    private fun onCategoryClick(category: CategoryLanguage) {
        // The category is captured in the DeferredAction, so it is still at hand when the action
        // runs after the ad.
        showInterstitialThen("full_category", DeferredAction(28, this, category))
    }

    /**
     * A function-typed forwarder to the private onCategoryClick, which it can reach as a nested
     * class.
     */
    class AdapterCallback(private val fragment: PelsaRixCategoryV2Fragment) : (CategoryLanguage) -> Unit {
        override fun invoke(category: CategoryLanguage) = fragment.onCategoryClick(category)
    }
}
