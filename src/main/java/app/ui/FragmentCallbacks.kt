/*
 * Packs many fragment and dialog callbacks into one function object, with the constructor's index
 * choosing which handler runs. Each branch casts the owner to a particular screen type and the
 * argument to the payload that screen sends, so pairing an index with the wrong owner or payload
 * throws ClassCastException. The handlers refresh adapters, log analytics events and send locked
 * items through a reward dialog when a remote flag is on. They also switch onboarding controls per
 * page and load or show native ads through the shared AdManager instance, creating that instance
 * first when it is missing.
 */
package app.ui

import android.os.Bundle
import app.config.Config
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ads.preload.interstitial.AdManager
import app.analytics.Analytics
import app.ads.config.ProviderFactory
import loaders.NativeLoadCallback
import app.dialogs.ColorPickerDialog
import app.dialogs.WallpaperChooserDialog
import app.dialogs.WatchRewardsDialog
import app.keyboard.logScreenView
import app.keyboard.preloadRemoteImage
import app.keyboard.showDialogSafely
import app.keyboard.showInterstitialThen
import app.ui2.CustomizeItemTaskB
import app.ui2.BackgroundCustomizeFragment
import app.ui2.BowCustomizeFragment
import app.ui2.RocketCustomizeFragment
import app.ui2.CustomizeTaskSupplier
import app.ui2.MilkyWayCustomizeFragment
import app.ui2.UfoCustomizeFragment
import app.ui2.TagCustomizeFragment
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontText
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import com.pelsarix.drawing.letter.keyboard.data.model.TypeOnboarding
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PelsaRixCategoryV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.KeyboardPreviewV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.LanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.OnBoardingFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SpaceLanguageCategoryV2Fragment

/** Shared callback for several fragments; [index] selects which handler runs. */
class FragmentCallbacks(
    private val owner: Fragment,
    private val index: Int
) : (Any?) -> Unit {

    /**
     * Casts with as are unchecked against the index, and the nullable list and Int casts defer
     * null failures to the later !! uses.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val fragment = owner as StatusFragment
                val progress = p1 as Int
                // binding!! requires the fragment's view to exist, so this must only fire while
                // the view is alive.
                fragment.binding!!.btnAction.isEnabled = true
                // Only a progress of exactly 5 picks the ready text; any other value, including
                // larger ones, picks the continue-setup text.
                if (progress == 5) {
                    fragment.binding!!.btnAction.text = fragment.getString(R.string.keyboard_is_ready)
                } else {
                    fragment.binding!!.btnAction.text = fragment.getString(R.string.continue_set_up)
                }
            }
            1 -> {
                val fragment = owner as ColorPickerDialog
                // Masking drops the alpha byte and %06X zero-pads, so 0xFF336699 becomes "#336699"
                // and 0x800000FF becomes "#0000FF".
                fragment.selectedColor = "#%06X".format(p1 as Int and 0xFFFFFF)
            }
            2 -> {
                val fragment = owner as BackgroundCustomizeFragment
                val item = p1 as CustomizeItem
                // A locked item with the flag on opens the reward dialog and hands it the item
                // through the callback, while an unlocked item, or any item with the flag off, is
                // selected at once.
                if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                    val callback = CustomizeItemTaskB(
                        fragment,
                        item,
                        0
                    )
                    fragment.showDialogSafely(WatchRewardsDialog().apply {
                        this.onRewardWatched = callback
                    })
                } else {
                    fragment.onItemSelected(item)
                }
            }
            3 -> {
                val fragment = owner as BowCustomizeFragment
                val updated = p1 as List<CustomizeItem>?
                fragment.adapter.submitList(updated)
                // notifyDataSetChanged rebinds every row, which covers items whose contents
                // changed even when the diff sees no change.
                fragment.adapter.notifyDataSetChanged()
            }
            4 -> {
                val fragment = owner as MilkyWayCustomizeFragment
                val color = p1 as ColorBackgroundAndText
                val vm = fragment.viewModel
                // A null view model skips the colour change, but the analytics event below is
                // still logged.
                vm?.selectItemColor(null, color.color)
                Analytics.logEvent(
                    fragment.requireContext(),
                    "change_color_milkyway"
                )
            }
            5 -> {
                val fragment = owner as RocketCustomizeFragment
                val item = p1 as CustomizeItem
                if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                    // Uses the same reward-gating rule as the background branch but with a
                    // different callback type.
                    val callback = CustomizeTaskSupplier(
                        fragment,
                        item,
                        0
                    )
                    fragment.showDialogSafely(WatchRewardsDialog().apply {
                        this.onRewardWatched = callback
                    })
                } else {
                    // When viewModel is null nothing is selected, yet the click is still logged.
                    fragment.viewModel?.selectRocket(item)
                    Analytics.logEvent(
                        fragment.requireContext(),
                        "click_choose_detail_1rocket"
                    )
                }
            }
            6 -> {
                val fragment = owner as TagCustomizeFragment
                val updated = p1 as FontText
                Analytics.logEvent(fragment.requireContext(), "change_font_tag_space")
                // Posting to fontEvent happens before the list refresh, and it is skipped when
                // either the view model or the event is null.
                fragment.viewModel?.fontEvent?.value = updated

                for (item in fragment.fontList) {
                    // Selection is decided by name, so every font sharing the chosen nameFont is
                    // marked, and all others are cleared.
                    item.info.isSelected = item.info.nameFont == updated.info.nameFont
                }
                fragment.fontAdapter.submitList(fragment.fontList)
                // The same list object is resubmitted after its items changed in place, so this
                // call is what redraws the rows with the new selection flags.
                fragment.fontAdapter.notifyDataSetChanged()
            }
            7 -> {
                val fragment = owner as UfoCustomizeFragment
                val item = p1 as CustomizeItem
                if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                    // Builds the same supplier as the rocket branch but passes 1 instead of 0.
                    val callback = CustomizeTaskSupplier(
                        fragment,
                        item,
                        1
                    )
                    fragment.showDialogSafely(WatchRewardsDialog().apply {
                        this.onRewardWatched = callback
                    })
                } else {
                    fragment.viewModel?.selectUfo(item)
                    Analytics.logEvent(
                        fragment.requireContext(),
                        "click_choose_detail_1ufo"
                    )
                }
            }
            8 -> {
                val fragment = owner as PelsaRixCategoryV2Fragment
                val item = p1 as View
                // The click's View is ignored; navigating up runs only from the block passed to
                // showInterstitialThen.
                fragment.showInterstitialThen("full_back_home") {
                    fragment.findNavController().navigateUp()
                }
            }
            9 -> {
                val fragment = owner as HomeFragmentV2
                val list = p1 as List<TrendingTheme>?
                fragment.context?.let {
                    // With a context attached, a null list throws here; with no context,
                    // preloading is skipped and the null list reaches submitList.
                    for (theme in list!!) {
                        preloadRemoteImage(it, theme.cover)
                    }
                }
                fragment.trendingAdapter.value.submitList(list)
            }
            10 -> {
                val fragment = owner as KeyboardPreviewV2Fragment
                val list = p1 as List<com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview>?
                fragment.previewAdapter.value.submitList(list)
            }
            11 -> {
                val fragment = owner as LanguageFragment
                val id = p1 as Int?
                fragment.adapter.value.submitList(Language.toList(id!!))
            }
            12 -> {
                val fragment = owner as OnBoardingFragment
                val position = p1 as Int
                // position indexes items directly, so a page index outside the list throws.
                val item = fragment.items[position]
                // Only ids 1, 2 and 4 log a screen view; any other id, such as 3, logs nothing.
                when (item.id) {
                    1 -> fragment.logScreenView("FTU_Ob1")

                    2 -> fragment.logScreenView("FTU_Ob2")

                    4 -> fragment.logScreenView("FTU_Ob3")
                }

                // An advertisement page hides every control and publishes its type to title;
                // postValue lets this run off the main thread.
                if (item.type == TypeOnboarding.ADVERTISEMENT.type) {
                    fragment.binding!!.btnGetStarted.visibility = View.GONE
                    fragment.binding!!.btnNext.visibility = View.GONE
                    fragment.binding!!.nativeAd.visibility = View.GONE
                    fragment.binding!!.cstContinue.visibility = View.GONE
                    fragment.binding!!.lottieAnim.visibility = View.GONE
                    val vm = fragment.viewModel.value
                    vm.title.postValue(item.type)
                } else if (position == fragment.items.size - 1) {
                    fragment.binding!!.btnGetStarted.visibility = View.VISIBLE
                    fragment.binding!!.btnNext.visibility = View.GONE
                    fragment.binding!!.cstContinue.visibility = View.VISIBLE
                    fragment.binding!!.nativeAd.visibility = View.VISIBLE
                    fragment.binding!!.lottieAnim.visibility = View.GONE

                    val container = fragment.binding!!.nativeAd
                    fragment.context?.let { ctx ->
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(ctx)
                        }
                        val manager = AdManager.instance!!
                        // An ad that is already available is shown at once; otherwise a load
                        // starts, and its callback receives the same container to fill.
                        if (manager.isAvailable("native_onboard3")) {
                            manager.showNative(
                                fragment,
                                container,
                                key = "native_onboard3"
                            )
                        } else {
                            manager.nativeAdLoader.load(
                                ctx,
                                "native_onboard3",
                                NativeLoadCallback(manager, fragment, "native_onboard3", container, 9)
                            )
                        }
                    }
                } else {
                    fragment.binding!!.btnGetStarted.visibility = View.GONE
                    fragment.binding!!.btnNext.visibility = View.VISIBLE
                    fragment.binding!!.cstContinue.visibility = View.VISIBLE
                    fragment.binding!!.nativeAd.visibility = View.VISIBLE

                    // Only page 1 shows the animation and requests native_onboard2; other middle
                    // pages hide the animation and leave the native area visible without
                    // requesting an ad here.
                    if (position == 1) {
                        fragment.binding!!.lottieAnim.visibility = View.VISIBLE
                        val container = fragment.binding!!.nativeAd
                        fragment.context?.let { ctx ->
                            if (AdManager.instance == null) {
                                AdManager.instance = AdManager(ctx)
                            }
                            val manager = AdManager.instance!!
                            if (manager.isAvailable("native_onboard2")) {
                                manager.showNative(
                                    fragment,
                                    container,
                                    key = "native_onboard2"
                                )
                            } else {
                                manager.nativeAdLoader.load(
                                    ctx,
                                    "native_onboard2",
                                    NativeLoadCallback(manager, fragment, "native_onboard2", container, 9)
                                )
                            }
                        }
                    } else {
                        fragment.binding!!.lottieAnim.visibility = View.GONE
                    }
                }
            }
            13 -> {
                val fragment = owner as PreviewSetWallpaperFragment
                val item = p1 as View
                Analytics.logEvent(fragment.requireContext(), "click_confirm_add_wallpaper")
                // The uri is read at click time, so a later change to imageUri affects only later
                // clicks.
                val uri = fragment.imageUri
                // The uri is passed through arguments, so the dialog can read it again after
                // recreation. Once applied, the success dialog shows; its dismissal opens the result.
                fragment.showDialogSafely(WallpaperChooserDialog().apply {
                    // ProviderFactory is built and invoked only when the dialog reports a
                    // successful apply.
                    this.onApplied = { ProviderFactory(fragment, 10)() }
                }.apply {
                    arguments = Bundle().apply {
                        putString("arg_wallpaper", uri)
                    }
                })
            }
            14 -> {
                val fragment = owner as ResultFlowerFragment
                val updated = p1 as List<TrendingTheme>?
                fragment.context?.let {
                    // Uses the same null handling as the home list: a null list throws only while
                    // a context is attached.
                    for (theme in updated!!) {
                        preloadRemoteImage(it, theme.cover)
                    }
                }
                fragment.trendingAdapter.value.submitList(updated)
            }
            else -> {
                // Every index not matched above lands here, including negative values and values
                // above 14.
                val fragment = owner as SpaceLanguageCategoryV2Fragment
                val item = p1 as View
                fragment.showInterstitialThen("full_back_home") {
                    fragment.findNavController().navigateUp()
                }
            }
        }
    }
}
