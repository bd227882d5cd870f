/*
 * Runs the home screen: a two-column grid of trending themes, four navigation buttons and an ad
 * slot. onCreateView looks up each required view by hand and builds HomeV2Binding, throwing if any
 * view is absent. setupSystemBars then uses that binding to attach the grid adapter, wire the
 * button listeners, make back finish the activity and request the native ad with its banner
 * fallback. observeData feeds the view model's theme list into the same lazily created adapter.
 * Trending-theme clicks, the full-list button and the DIY button show an interstitial first and
 * navigate inside its callback.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import adapter.TrendingAdapter
import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui2.BaseBindingFragment
import binding.HomeV2Binding
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import app.keyboard.logEventWithParams
import app.keyboard.logScreenView
import app.keyboard.navigateSafely
import app.keyboard.onBackPressedAction
import app.keyboard.showInterstitialThen
import app.keyboard.showNativeAdOrFallback
import helper.SystemBarsHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.customize.TrendingThemeViewModel

class HomeFragmentV2 : BaseBindingFragment<HomeV2Binding>() {

    private val viewModel: TrendingThemeViewModel by viewModel()

    /**
     * Built on first access of value; stable ids are set here, before the adapter is attached in
     * setupSystemBars, because RecyclerView rejects that call once an adapter has observers.
     */
    val trendingAdapter: Lazy<TrendingAdapter> = lazy {
      TrendingAdapter(::onTrendingClick).apply { this.setHasStableIds(true) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
      // The root is later cast to ConstraintLayout, so the layout's root element must be one or
      // the cast throws ClassCastException.
      val view = layoutInflater.inflate(R.layout.fragment_home_v2, null, false)
      // Binds the layout by hand and reports the first view that is missing
      var missingId = R.id.banner
      // missingId is advanced just before each lookup, so when the chain falls through it holds
      // the view that failed; for example, with btnBack absent it is R.id.btnBack.
      val banner = ViewBindings.findChildViewById<LinearLayout>(view, R.id.banner)
      if (banner != null) {
        missingId = R.id.barrier
        // Some views are only checked for presence and are not passed into HomeV2Binding.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
          missingId = R.id.btnMyCollection
          val btnMyCollection = ViewBindings.findChildViewById<ImageView>(view, R.id.btnMyCollection)
          if (btnMyCollection != null) {
            missingId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<ImageView>(view, R.id.btnBack)
            if (btnBack != null) {
              missingId = R.id.cstContent
              if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cstContent) != null) {
                missingId = R.id.btnDiy
                val btnDiy = ViewBindings.findChildViewById<ImageView>(view, R.id.btnDiy)
                if (btnDiy != null) {
                  missingId = R.id.imgHeader
                  if (ViewBindings.findChildViewById<ImageView>(view, R.id.imgHeader) != null) {
                    missingId = R.id.nativeAdView
                    val nativeAdView = ViewBindings.findChildViewById<NativeAdView>(view, R.id.nativeAdView)
                    if (nativeAdView != null) {
                      missingId = R.id.recycler
                      val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
                      if (recycler != null) {
                        missingId = R.id.settingHeader
                        val headerView = ViewBindings.findChildViewById<View>(view, R.id.settingHeader)
                        if (headerView != null) {
                          missingId = R.id.btnFullHome
                          val btnFullHome = ViewBindings.findChildViewById<ImageView>(view, R.id.btnFullHome)
                          if (btnFullHome != null) {
                            missingId = R.id.tvHome
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvHome) != null) {
                              val root = view as ConstraintLayout
                              // Every later binding!! access relies on this assignment, so those
                              // calls are valid only after onCreateView has returned normally.
                              binding = HomeV2Binding(
                                  root, banner, btnMyCollection, btnBack, btnDiy,
                                  nativeAdView, recycler, headerView, btnFullHome)
                              return root
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only when a lookup returned null.
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
      super.onDestroy()
      // requireActivity throws once the fragment is detached, so the restore is skipped then.
      if (activity != null) {
        SystemBarsHelper.restore(requireActivity())
      }
    }

    override fun onResume() {
      super.onResume()
      // Logged on every resume, not once per fragment instance.
      logScreenView("Home_ListFeatures")
    }

    override fun observeData() {
      // Observing with the view lifecycle drops the observer when the view is destroyed, so a
      // recreated view gets a fresh observer.
      viewModel.trendingThemes.observe(viewLifecycleOwner) {
        trendingAdapter.value.submitList(it)
      }
    }

    override fun setupSystemBars() {
      super.setupSystemBars()
      // Two columns per row.
      binding!!.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
      binding!!.recycler.adapter = trendingAdapter.value
      binding!!.btnMyCollection.setOnClickListener { handleClick(it) }
      binding!!.btnBack.setOnClickListener { handleClick(it) }
      binding!!.btnDiy.setOnClickListener { handleClick(it) }
      binding!!.btnFullHome.setOnClickListener { handleClick(it) }

      // Back closes the whole activity rather than popping the navigation stack.
      onBackPressedAction { requireActivity().finish() }

      if (activity != null) {
        SystemBarsHelper.applyTo(requireActivity())
      }
      logEventWithParams("osv_home", null)

      // This local shadows the fragment's activity property for the call below.
      val activity = requireActivity()
      // Passes both the native ad view and the banner container, each with its own placement key.
      showNativeAdOrFallback(
          activity, binding!!.nativeAdView, binding!!.banner, "native_home", "banner_home")
    }

    private fun onTrendingClick(trendingTheme: TrendingTheme) {
      // The navigation runs only inside the interstitial callback, and the theme travels in the
      // bundle under the key "trendingTheme".
      showInterstitialThen("full_home") {
        navigateSafely(R.id.nav_action_trending_theme, bundleOf("trendingTheme" to trendingTheme))
      }
    }

    private fun handleClick(view: View?) {
      // A null view or any other id matches no branch and does nothing.
      when (view?.id) {
        R.id.btnFullHome -> {
          this.showInterstitialThen("full_home") {
            this.navigateSafely(R.id.nav_action_full_theme_list, null)
          }
        }

        R.id.btnBack -> {
          navigateSafely(R.id.settingFragment, null)
        }

        R.id.btnDiy -> {
          showInterstitialThen("full_home") {
            this.navigateSafely(R.id.nav_action_custom_theme_list, null)
          }
          // This event is logged as soon as the interstitial is requested, before the deferred
          // navigation runs.
          Analytics.logEvent(requireContext(), "click_diy_flower_language")
        }

        R.id.btnMyCollection -> {
          // Unlike the DIY and full-list buttons, this button navigates at once with no
          // interstitial.
          navigateSafely(R.id.nav_action_saved_theme_list, null)
          Analytics.logEvent(requireContext(), "click_my_collection")
        }
      }
    }

    /**
     * Static forwarders to the private handleClick; both functions do exactly the same thing.
     */
    companion object {
        /** The home buttons' click, as the shared click listeners call it. */
        @JvmStatic
        fun handleClick(fragment: HomeFragmentV2, view: View?) = fragment.handleClick(view)

        @JvmStatic
        fun onViewClicked(fragment: HomeFragmentV2, view: View?) = fragment.handleClick(view)
    }

    /**
     * Wraps the private onTrendingClick as a plain function object, so callers that expect a
     * (TrendingTheme) -> Unit can trigger it for a given fragment.
     */
    class TrendingClickHandler(private val fragment: HomeFragmentV2) : (TrendingTheme) -> Unit {
        override fun invoke(theme: TrendingTheme) = fragment.onTrendingClick(theme)
    }
}
