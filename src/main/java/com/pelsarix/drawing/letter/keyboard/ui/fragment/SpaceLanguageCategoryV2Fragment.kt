/*
 * Shows space-language categories in a single-column list with a native ad (or a banner in its
 * place) and opens a category's detail screen when it is tapped. onCreateView inflates the layout,
 * checks that each required view is present and builds the binding. setupSystemBars then uses that
 * binding to attach the adapter, the back handling and the ad. onContentReady feeds the view
 * model's category list into the adapter. A tap logs an event, runs the interstitial step and only
 * then navigates with the chosen category.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import app.adapter.LanguageCoverAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui2.BaseBindingFragment
import app.media.DebouncedClickListener
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import app.binding.NativeAdListBinding
import app.keyboard.onBackPressedAction
import app.keyboard.showNativeAdOrFallback
import app.analytics.logEvent
import app.keyboard.logScreenView
import app.keyboard.showInterstitialThen
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.customize.CategoryLanguageListViewModel

class SpaceLanguageCategoryV2Fragment : BaseBindingFragment<NativeAdListBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The view model is obtained through Koin and scoped to this fragment.
     */
    private val viewModel: CategoryLanguageListViewModel by viewModel()

    /**
     * Created lazily, so one adapter instance serves every later access; item clicks are routed to
     * onCategoryClick through the function reference.
     */
    val categoryAdapter by lazy {
        LanguageCoverAdapter(::onCategoryClick)
    }

    /**
     * Each required view is looked up in turn, and `id` always holds the last id looked up. If the
     * recycler is missing, for example, `id` is R.id.recyclerSpaceV2 and the exception below names
     * that resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_space_category_v2, null, false)
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (banner != null) {
            id = R.id.barrier
            // The barrier, toolbar and title are only checked for presence; they are not stored in
            // the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, id) != null) {
                id = R.id.btnBack
                val btnBack = ViewBindings.findChildViewById<ImageView>(view, id)
                if (btnBack != null) {
                    id = R.id.layoutTop
                    if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                        id = R.id.nativeAdView
                        val nativeAdView = ViewBindings.findChildViewById<NativeAdView>(view, id)
                        if (nativeAdView != null) {
                            id = R.id.recyclerSpaceV2
                            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                            if (recyclerView != null) {
                                id = R.id.toolbar
                                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, id)
                                if (frameLayout != null) {
                                    id = R.id.tvTitle
                                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                        // The cast requires the layout's root to be a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here.
                                        val root = view as ConstraintLayout
                                        binding = NativeAdListBinding(
                                            root, banner, btnBack, nativeAdView, recyclerView, frameLayout
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        logScreenView("SpaceLanguage_ListCats")

    }

    override fun onContentReady() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed; each
        // emitted list replaces the adapter's contents.
        viewModel.categoryLanguages.observe(viewLifecycleOwner) { list ->
            categoryAdapter.submitList(list)
        }
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        // With a span count of 1 the grid lays the items out as a single column.
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        binding!!.recyclerView.adapter = categoryAdapter
        // The system back action and the back button both pop the back stack; the button's click
        // is wrapped in DebouncedClickListener.
        onBackPressedAction {
            findNavController().popBackStack()
        }
        binding!!.imageView.setOnClickListener(DebouncedClickListener { findNavController().popBackStack() })
        // "native_category" and "banner_category" are the placement keys for the native ad and its
        // banner fallback.
        showNativeAdOrFallback(
            requireActivity(), binding!!.adView, binding!!.linearLayout, "native_category", "banner_category"
        )
        requireContext().logEvent("osv_list_space_language", null)

    }

    private fun onCategoryClick(
        language: CategoryLanguage
    ) {
        requireContext().logEvent("click_detailed_space", mapOf("space_name" to language.nameCategory))
        // Navigation runs inside the callback, so the detail screen opens only after the
        // interstitial step finishes; the category travels under the "categoryLanguage" key.
        showInterstitialThen("full_category") {
            findNavController().navigate(
                R.id.spaceLanguageDetailFragment,
                bundleOf("categoryLanguage" to language)
            )
        }
    }

    /**
     * Function-typed wrapper that forwards a category to onCategoryClick; as a nested class it can
     * reach that private method.
     */
    class AdapterCallback(private val fragment: SpaceLanguageCategoryV2Fragment) : (CategoryLanguage) -> Unit {
        override fun invoke(category: CategoryLanguage) = fragment.onCategoryClick(category)
    }
}
