/*
 * Runs the onboarding pager: on view creation it reads the config and page list, gives the pager
 * one fragment per page with dot indicators, and passes every selected position to a ClickHandler.
 * showNextPage either moves the pager one page on or, once updateNavigation has marked the last
 * page, calls onComplete on the host. Completion only reaches a host activity that implements
 * OBListener.
 */
package com.norridor.ui.fragment.onboarding

import U2.OnboardingModuleBinding
import ads.preload.interstitial.LazyFactory
import ads.preload.interstitial.ProviderFactory
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ClickHandler
import app.ads.NextClickListener
import app.keyboard.onBackPressedAction
import com.braly.ads.ads.utility.OnboardingTracking
import com.norridor.data.model.OnboardingConfig
import com.norridor.data.model.OnboardingItem
import indicator.PagerAttacher
import v8.OBListener
import y8.OBArgs

/**
 * The onboarding module's pager. Each page change runs ClickHandler's onboarding branch (controls,
 * native ads, analytics); Next on the last page tells the host that onboarding is complete.
 */
class CommonOnBoardingModuleFragment : Fragment() {

    val args = navArgs<OBArgs>()

    /**
     * Resolved on first use; the cast throws ClassCastException if the provider returns anything
     * but an OnboardingConfig.
     */
    val onboardingConfigLazy = lazy { ProviderFactory(this, 13).invoke() as OnboardingConfig }

    /** The config's pages, with a native-ad page before the last one when that ad can show. */
    @Suppress("UNCHECKED_CAST")
    val pages: List<OnboardingItem> by lazy { LazyFactory(this, 16).invoke() as List<OnboardingItem> }

    val handler = Handler(Looper.getMainLooper())

    val tracker = lazy { OnboardingTracking() }

    lateinit var binding: OnboardingModuleBinding

    private var listener: OBListener? = null

    /**
     * Stays false until updateNavigation runs, so until then Next only moves the pager.
     */
    private var isLastPage = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OBListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so completion is never reported to a host the fragment has left.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardingModuleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!onboardingConfigLazy.value.backAllowed) onBackPressedAction {}
        // A missing nativeLayoutId becomes 0 here and for the page handler below.
        binding.vpOnboarding.adapter = OnboardingModuleAdapter(this, pages, onboardingConfigLazy.value.nativeLayoutId ?: 0)
        // ViewPager2 rejects limits below 1, so an empty list still gets 1; with 5 pages, all 5
        // stay created around the current one.
        binding.vpOnboarding.offscreenPageLimit = pages.size.coerceAtLeast(1)
        PagerAttacher().attach(binding.dotIndicator, binding.vpOnboarding)
        val pageChange = ClickHandler(6, this, onboardingConfigLazy.value.nativeLayoutId ?: 0)
        binding.vpOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                pageChange.invoke(position)
            }
        })
        binding.btnNextModule.setOnClickListener(NextClickListener(this, 0))
    }

    override fun onDestroyView() {
        // Drops everything posted to handler, so nothing queued runs against the destroyed view's
        // binding.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** Whether the shown page is the last one, so that Next completes onboarding. */
    fun updateNavigation(isLast: Boolean) {
        isLastPage = isLast
    }

    fun showNextPage() {
        if (isLastPage) {
            listener?.onComplete()
        } else {
            binding.vpOnboarding.currentItem = binding.vpOnboarding.currentItem + 1
        }
    }
}
