/*
 * Acts as one shared callback for many screens: each instance pairs a receiver with a kind code,
 * and invoke casts both the receiver and its argument to the types that kind expects before
 * running that screen's reaction. Kinds 0 to 11 each have their own branch, and every other value
 * falls into the language-selector branch. The work goes back into the receiver's adapters, view
 * models, bindings or navigation. Several branches call requireContext or unwrap binding, which
 * throw if the receiver has lost its context or view by the time the callback fires. The result is
 * always Unit.
 */
package app.adapter

import android.os.Handler
import android.view.View
import app.adutil.AdUtils
import app.analytics.Analytics
import app.binding.CollectionBinding
import U2.LanguageBinding
import app.config.Config
import app.dialogs.WatchRewardsDialog
import app.keyboard.navigateSafely
import app.keyboard.showDialogSafely
import app.runnables.ActionRunnable
import app.ui2.AstronautCustomizeFragment
import app.ui2.CustomizeItemTaskB
import app.ui2.FlowerTagCustomizeFragment
import app.ui2.KeyboardCustomizeFragment
import app.ui2.PotCustomizeFragment
import app.ui2.StarCustomizeFragment
import app.ui2.UfoCustomizeFragment
import app.ui2.TagCustomizeFragment
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontText
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.ui.fragment.LanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategorySpaceLanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import com.norridor.data.model.LanguageSelector
import com.norridor.ui.fragment.language.CommonLanguageFragment

/**
 * kind picks the branch in invoke. A target whose type does not match that kind fails with
 * ClassCastException at the first cast.
 */
internal class ClickHandler2(val target: Any?, val kind: Int) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The clicked view is only type-checked. The holder's own onClick does the work,
                // and nothing happens if it is null.
                val holder = target as ColorAdapter.AddColorViewHolder
                p1 as View
                holder.onClick?.invoke()
            }
            1 -> {
                val fragment = target as AstronautCustomizeFragment
                val items = p1 as List<CustomizeItem>
                fragment.itemAdapter.submitList(items)
                // submitList skips a list that is the same instance as the current one, so this
                // full notify forces items whose flags changed in place to rebind.
                fragment.itemAdapter.notifyDataSetChanged()
            }
            2 -> {
                val fragment = target as KeyboardCustomizeFragment
                val keyboard = p1 as Keyboard
                val viewModel = fragment.viewModel
                // With no view model the selection is dropped, but the analytics event below is
                // still logged.
                if (viewModel != null) {
                    viewModel.keyboardSelection.value = keyboard
                }
                val context = fragment.requireContext()
                Analytics.logEvent(context, "click_pick_letter_keyboard", null)
            }
            3 -> {
                val fragment = target as PotCustomizeFragment
                val item = p1 as CustomizeItem
                // A locked item opens a reward dialog only while the remote flag is on; otherwise
                // locked and unlocked items alike are selected directly. On the reward path,
                // selection happens later through the dialog's onRewardWatched callback, not here.
                if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                    val onRewarded = CustomizeItemTaskB(fragment, item, 1)
                    val dialog = WatchRewardsDialog()
                    dialog.onRewardWatched = onRewarded
                    fragment.showDialogSafely(dialog)
                } else {
                    fragment.selectItem(item)
                }
            }
            4 -> {
                val fragment = target as TagCustomizeFragment
                val color = p1 as String
                val context = fragment.requireContext()
                Analytics.logEvent(context, "change_color_tag_space", null)
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.selectColor(color)
                }
            }
            5 -> {
                val fragment = target as StarCustomizeFragment
                val item = p1 as CustomizeItem
                // This is the same lock check as the pot branch, but the analytics event below is
                // logged only on the direct path.
                if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                    val onRewarded = CustomizeItemTaskB(fragment, item, 2)
                    val dialog = WatchRewardsDialog()
                    dialog.onRewardWatched = onRewarded
                    fragment.showDialogSafely(dialog)
                } else {
                    val viewModel = fragment.viewModel
                    if (viewModel != null) {
                        viewModel.selectStar(item)
                    }
                    val context = fragment.requireContext()
                    Analytics.logEvent(context, "click_choose_detail_1star", null)
                }
            }
            6 -> {
                val fragment = target as FlowerTagCustomizeFragment
                val fontText = p1 as FontText
                val context = fragment.requireContext()
                Analytics.logEvent(context, "change_font_tag_flower", null)
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    viewModel.fontChange.value = fontText
                }
                val fonts = fragment.fonts
                // Mark only the chosen font as selected
                for (font in fonts) {
                    // Fonts are matched by nameFont, so two entries sharing a name would both be
                    // marked.
                    font.info.isSelected = font.info.nameFont == fontText.info.nameFont
                }
                fragment.fontAdapter.submitList(fonts)
                // The same fonts list is mutated and resubmitted, which submitList treats as no
                // change, so notifyDataSetChanged does the redraw.
                fragment.fontAdapter.notifyDataSetChanged()
            }
            7 -> {
                val fragment = target as UfoCustomizeFragment
                val items = p1 as List<CustomizeItem>
                fragment.itemAdapter.submitList(items)
                fragment.itemAdapter.notifyDataSetChanged()
            }
            8 -> {
                val fragment = target as LanguageFragment
                p1 as View
                val languages = fragment.languageAdapter.currentList
                // With nothing marked selected, the default english language is used. For example,
                // a list with no tick compares Language.english's id against the saved one.
                val language = languages.firstOrNull { it.isSelected } ?: Language.english
                val savedLanguageId = fragment.languagePreferences.getIdLanguage()
                // A different language triggers a load. The same language navigates on instead,
                // choosing between two destinations by the home flag.
                if (language.id != savedLanguageId) {
                    fragment.languageViewModel.loadLanguage(language)
                } else if (Config.isEnabled("enable_home_v2")) {
                    fragment.navigateSafely(2131362258, null)
                } else {
                    fragment.navigateSafely(2131362257, null)
                }
                val activity = fragment.activity
                // This navigation and the delayed runnable run after either branch above whenever
                // the fragment is still attached. Handler() with no looper argument posts to the
                // calling thread's looper, here 100 ms later.
                if (activity != null) {
                    fragment.navigateSafely(2131362852, null)
                    Handler().postDelayed(ActionRunnable(activity, 3), 100L)
                }
            }
            9 -> {
                val fragment = target as ListCategoryPelsaRixFragment
                val items = p1 as List<Nothing>
                fragment.categoryAdapter.submitList(items)
            }
            10 -> {
                val fragment = target as ListCategorySpaceLanguageFragment
                val items = p1 as List<Nothing>
                fragment.categoryAdapter.submitList(items)
            }
            11 -> {
                val fragment = target as MyCollectionFragment
                val items = p1 as List<Nothing>
                // An empty list hides the list and the select button and shows the empty-state
                // view. The list is not resubmitted in that case, so the adapter keeps its
                // previous items.
                if (items.isNotEmpty()) {
                    fragment.collectionAdapter.submitList(items)
                    (fragment.binding!! as CollectionBinding).rvCollection.visibility = View.VISIBLE
                    (fragment.binding!! as CollectionBinding).cstNothing.visibility = View.INVISIBLE
                    (fragment.binding!! as CollectionBinding).btnSelect.visibility = View.VISIBLE
                } else {
                    (fragment.binding!! as CollectionBinding).rvCollection.visibility = View.GONE
                    (fragment.binding!! as CollectionBinding).cstNothing.visibility = View.VISIBLE
                    (fragment.binding!! as CollectionBinding).btnSelect.visibility = View.GONE
                }
            }
            else -> {
                val fragment = target as CommonLanguageFragment
                val selector = p1 as LanguageSelector
                // indexOf relies on the selector's equality. A selector missing from the current
                // list gives -1 and leaves every rebuilt entry unselected.
                val index = fragment.languageAdapter.currentList.indexOf(selector)
                val languages = fragment.onboardingConfig.languages.toTypedArray()
                val selectors = ArrayList<LanguageSelector>(languages.size)
                // Selection is by position, so the adapter's current list must be in the same
                // order as onboardingConfig.languages. For example, tapping the third row gives
                // index 2, and only the third rebuilt selector is marked.
                for ((position, language) in languages.withIndex()) {
                    selectors.add(LanguageSelector(language, position == index))
                }
                fragment.languageAdapter.submitList(selectors)
                // The native ad is loaded only once, on the first selection
                if (fragment.isFirstSelection) {
                    fragment.isFirstSelection = false
                    val activity = fragment.requireActivity()
                    if (AdUtils.isEnabled(activity, "native_language")) {
                        // binding!! throws NullPointerException if the view has already been
                        // destroyed.
                        val nativeAd = (fragment.binding!! as LanguageBinding).nativeAd
                        AdUtils.showNativeAd(fragment, nativeAd, "native_language")
                    }
                }
            }
        }
        return Unit
    }
}
