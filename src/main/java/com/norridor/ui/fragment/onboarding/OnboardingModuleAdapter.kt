/*
 * Builds one fragment per page item, choosing its kind by the item's type text and passing data
 * only through arguments, which FragmentStateAdapter can restore.
 */
package com.norridor.ui.fragment.onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norridor.data.model.OnboardingItem
import nativead.NativeOnboardFragment

/** The onboarding module's pages: the full native-ad page for "advertisement", else a content page. */
class OnboardingModuleAdapter(
    fragment: Fragment,
    private val pages: List<OnboardingItem>,
    private val nativeTemplate: Int
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment {
        val item = pages[position]
        // The match is exact and case-sensitive; advertisement pages get the shared template,
        // never the item's own nativeAdsLayoutRes.
        return if (item.type == "advertisement") {
            NativeOnboardFragment().apply { arguments = bundleOf("BUNDLE_NATIVE_RES " to nativeTemplate) }
        } else {
            OnboardingPageFragment().apply { arguments = bundleOf("onboardingItem" to item) }
        }
    }
}
