/*
 * One callback class serves several screens. It picks a branch by kind, then casts the owner and
 * the payload to the types that branch expects, so a kind paired with the wrong fragment or
 * payload throws ClassCastException. Kinds 1, 3, 4 and 7 only push lists into adapters. Kind 0
 * selects a cloud and kind 2 sets a tag colour. Kind 5 shows or loads a native ad, kind 6 fills in
 * a language header, and every other kind navigates to a keyboard preview.
 */
package app.ui2

import ads.preload.interstitial.AdManager
import android.view.View
import app.analytics.logEvent
import app.config.Config
import app.dialogs.WatchRewardsDialog
import app.keyboard.loadImageSized
import app.keyboard.navigateSafely
import app.keyboard.showDialogSafely
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.TypeOnboarding
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PelsaRixCategoryV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SpaceLanguageCategoryV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.TrendingPreviewFragment

class FragmentCallback(private val owner: BaseBindingFragment<*>, private val kind:Int): (Any?) -> Unit {
    override fun invoke(items: Any?) {
        when(kind){
      0->(owner as CloudCustomizeFragment).apply {
          val item = items as CustomizeItem
          // A locked item with the config flag on opens a rewards dialog, and the cloud is
          // selected only when onRewardWatched runs. Otherwise the cloud is selected at once, and
          // the click is logged only on this path.
          if (item.isLock && Config.isEnabled("reward_customize_flower")) {
              val dialog = WatchRewardsDialog()
              dialog.onRewardWatched = { viewModel?.selectCloud(item) }
              showDialogSafely(dialog)
          } else {
              viewModel?.selectCloud(item)
              requireContext().logEvent("click_choose_detail_1cloud")
          }
      }
    1->(owner as RocketCustomizeFragment).apply { adapter.submitList(items as List<CustomizeItem>);adapter.notifyDataSetChanged() }
    2->(owner as TagCustomizeFragment).apply { requireContext().logEvent("change_color_tag_space");viewModel?.selectColor((items as ColorBackgroundAndText).color) }
    3->(owner as FlowerTagCustomizeFragment).apply { colorAdapter.submitList(items as List<ColorBackgroundAndText>)
        colorAdapter.notifyDataSetChanged()}
    4->(owner as PelsaRixCategoryV2Fragment).apply { adapter.submitList(items as List<CategoryLanguage>) }
    5->(owner as NativeAdFragment).apply {
        // A null payload or any other string leaves the screen unchanged.
        if (items as String? == TypeOnboarding.ADVERTISEMENT.type) {
            binding!!.fallbackLayout.root.visibility = View.GONE
            val activity = requireActivity()
            // The shared instance is created with this activity the first time any caller reaches
            // here, and it is reused afterwards.
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            val adManager = AdManager.instance!!
            // When this placement is enabled, the ad view replaces the fallback. Otherwise the
            // fallback stays visible while the loader fetches an ad and reports to
            // NativeAdLoadCallback.
            if (adManager.isAdEnabled("native_full_ob")) {
                adManager.showNativeAd(
                        this@apply,
                        binding!!.nativeAdView,
                        "native_full_ob"
                )
                binding!!.nativeAdView.visibility = View.VISIBLE
                binding!!.fallbackLayout.root.visibility = View.GONE
            } else {
                // Show the fallback content and load the native ad
                binding!!.fallbackLayout.root.visibility = View.VISIBLE
                adManager.nativeAdLoader.loadNativeAd(
                        requireActivity(),
                        "native_full_ob",
                        NativeAdLoadCallback(this@apply, adManager)
                )
            }
        }
    }
    6->(owner as PreviewKeyboardFragment).apply {
        val language = items as Language
        binding!!.ivFlag.loadImageSized(language.countryFlag)
        binding!!.countryNameView.text = getString(language.countryName)
        // The selector appears activated exactly when the language list is showing.
        binding!!.selectionView.isActivated = binding!!.rvLanguageKeyboard.visibility == View.VISIBLE
    }
    7->(owner as SpaceLanguageCategoryV2Fragment).apply { categoryAdapter.submitList(items as List<CategoryLanguage>) }
    else->(owner as TrendingPreviewFragment).apply {
        // A null payload returns without navigating.
        val language = items as CategoryLanguage? ?: return
        // The flag only picks the destination. Both routes receive the same language and
        // trendingTheme.background.
        if (Config.isEnabled("enable_keyboard_preview_list")) {
            navigateSafely(R.id.keyboardPreviewFragmentV2, KeyboardPreviewV2FragmentArgs(language, trendingTheme.background).toBundle())
        } else {
            navigateSafely(R.id.previewKeyboardFragment, PreviewKeyboardArgs(language, trendingTheme.background).toBundle())
        }
    }
        }
    }
}
