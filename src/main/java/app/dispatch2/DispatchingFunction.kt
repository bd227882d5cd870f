/*
 * Routes one callback type to many screens: kind decides both how target is cast and what arg must
 * be, so each kind must be paired with the matching target and argument types or a
 * ClassCastException is thrown when invoked. The kinds cover running a deferred runnable, loading
 * the dependency modules at app start, handling item picks in the customize screens, refilling
 * adapters, onboarding pager setup and showing a native ad. Two patterns repeat: a locked item
 * behind a remote flag opens a reward dialog, and a list result is submitted to an adapter and
 * then fully redrawn.
 */
package app.dispatch2

import app.adapter.CustomizeAdapter
import app.config.Config
import adapter.OnboardingPagerAdapter

import adbinding.NativeOnboardBinding

import ads.preload.interstitial.AdManager

import app.analytics.logEvent

import android.view.View

import callbacks.AdLoadCallback

import com.pelsarix.drawing.letter.keyboard.Application
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.OnBoardingScreen
import com.pelsarix.drawing.letter.keyboard.ui.fragment.LanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.OnBoardingFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.ironsource.sdk.controller.v_2
import com.ironsource.zf


import app.ui2.CloudCustomizeFragment
import app.ui2.BackgroundCustomizeFragment
import app.ui2.BowCustomizeFragment
import app.ui2.RocketCustomizeFragment
import app.ui2.FlowerTagCustomizeFragment
import app.ui2.LetterCustomizeFragment
import app.ui2.PotCustomizeFragment
import app.ui2.StarCustomizeFragment
import app.ui2.CustomizeItemTaskA
import app.ui2.WrapperCustomizeFragment

import databinding.OnBoardingBinding
import app.binding.PreviewKeyboardBinding

import definitions.ContextDefinition

import app.di.AppModule
import di.DataModule
import di.UiModule

import app.dialogs.WatchRewardsDialog

import app.keyboard.loadRemoteImage
import app.keyboard.popBackStackTo
import app.keyboard.preloadRemoteImage
import app.keyboard.showDialogSafely

import features.FeatureModule

import indicator.PagerAttacher

import injection.InjectionSetup

import logging.Level
import logging.Logger

import modules.Module

import nativead.NativeOnboardFragment

import registry.InstanceRegistry

import views.hide

// Callback shared by several screens; [kind] selects the target type and the action taken.
class DispatchingFunction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    /**
     * Any kind outside 0 to 15, not only 16, reaches the else branch, so its target is cast to the
     * native onboarding fragment.
     */
    override fun invoke(arg: Any?): Unit = when (kind) {
        0 -> {
            val core = target as LazyCoreHolder
            // Runs and then clears the deferred runnable, so a second invoke does nothing until a
            // new one is set; TaskAndRegistrarWrapper kind 0 performs the same two steps.
            core.pendingRunnable?.run()
            core.pendingRunnable = null
            Unit
        }
        1 -> {
            val app = target as Application
            // arg must be the setup object that holds the injector; null or any other type throws
            // here.
            val koinApplication = arg as InjectionSetup
            val injector = koinApplication.injector
            val level = Level.INFO
            // The message is only passed to the logger when it accepts INFO.
            if ((injector.logger as Logger).isAt(level)) {
                (injector.logger as Logger).display(level, "[init] declare Android Context")
            }
            // The context gets its own module and is loaded before the four app modules, with the
            // second flag fixed to true instead of taken from allowOverride.
            val contextModule = Module(false)
            ContextDefinition(app).invoke(contextModule)
            injector.loadModules(listOf(contextModule), true, false)
            val modules = listOf(AppModule.appModule, DataModule.dataModule, UiModule.uiModule, FeatureModule.featureModule)
            val logger = injector.logger as Logger
            // Timing is measured only when INFO is enabled; both branches load the same four
            // modules with the setup's allowOverride flag.
            if (logger.isAt(level)) {
                val start = System.nanoTime()
                injector.loadModules(modules, koinApplication.allowOverride, false)
                // Converts nanoseconds to milliseconds as a Double, for example 3,200,000 ns gives
                // 3.2 ms.
                val duration = (System.nanoTime() - start) / 1E06
                logger.log(level, "Started ${(injector.registry as InstanceRegistry).instances.size} definitions in $duration ms")
            } else {
                injector.loadModules(modules, koinApplication.allowOverride, false)
            }
            Unit
        }
        2 -> {
            val viewHolder = target as CustomizeAdapter.AddViewHolder
            // Does nothing when no add handler is set.
            viewHolder.onAddClick?.invoke()
            Unit
        }
        3 -> {
            val fragment = target as RocketCustomizeFragment
            val item = arg as CustomizeItem
            // A locked item opens a reward dialog only while the remote flag
            // reward_customize_flower is on; with the flag off it is applied like an unlocked
            // item. The last argument of CustomizeItemTaskA differs per screen: 0 here, 1 for
            // bows, 3 for wrappers.
            if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                val listener = CustomizeItemTaskA(fragment, item, 0)
                val dialog = WatchRewardsDialog()
                dialog.onRewardWatched = listener
                fragment.showDialogSafely(dialog)
            } else {
                // If viewModel is null the pick is dropped, but the event is still logged.
                fragment.viewModel?.selectAstronaut(item)
                fragment.requireContext().logEvent("click_choose_detail_1astro")
            }
            Unit
        }
        4 -> {
            val fragment = target as BackgroundCustomizeFragment
            // arg must be a non-null String; the first argument is always passed as null.
            fragment.viewModel?.selectItemColor(null, arg as String)
            Unit
        }
        5 -> {
            val fragment = target as BowCustomizeFragment
            val item = arg as CustomizeItem
            if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                val dialog = WatchRewardsDialog()
                dialog.onRewardWatched = CustomizeItemTaskA(fragment, item, 1)
                fragment.showDialogSafely(dialog)
            } else {
                fragment.onBowSelected(item)
            }
            Unit
        }
        6 -> {
            val fragment = target as CloudCustomizeFragment
            val colors = arg as List<CustomizeItem>
            // Every row is rebound after the list is submitted; kinds 8 and 9 repeat these steps
            // with their own adapters.
            fragment.itemAdapter.submitList(colors)
            fragment.itemAdapter.notifyDataSetChanged()
            Unit
        }
        7 -> {
            val fragment = target as LetterCustomizeFragment
            val item = arg as Keyboard
            // A null view model or selection holder skips the update, yet the event is still
            // logged.
            fragment.sharedViewModel?.keyboardSelection?.setValue(item)
            fragment.requireContext().logEvent("click_pick_letter_keyb_space")
            Unit
        }
        8 -> {
            val fragment = target as PotCustomizeFragment
            val listener = arg as List<CustomizeItem>
            fragment.adapter.submitList(listener)
            fragment.adapter.notifyDataSetChanged()
            Unit
        }
        9 -> {
            val fragment = target as StarCustomizeFragment
            val listener = arg as List<CustomizeItem>
            fragment.spaceAdapter.submitList(listener)
            fragment.spaceAdapter.notifyDataSetChanged()
            Unit
        }
        10 -> {
            val fragment = target as FlowerTagCustomizeFragment
            val result = arg as ColorBackgroundAndText
            fragment.requireContext().logEvent("change_color_tag_flower")
            // The event is logged before the color change, and also when viewModel is null.
            fragment.viewModel?.selectColor(result.color)
            Unit
        }
        11 -> {
            val fragment = target as WrapperCustomizeFragment
            val item = arg as CustomizeItem
            if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                val dialog = WatchRewardsDialog()
                dialog.onRewardWatched = CustomizeItemTaskA(fragment, item, 3)
                fragment.showDialogSafely(dialog)
            } else {
                fragment.applyWrapper(item)
            }
            Unit
        }
        12 -> {
            val fragment = target as LanguageFragment
            // Kind 12 ignores arg.
            fragment.popBackStackTo(null)
            Unit
        }
        13 -> {
            val fragment = target as OnBoardingFragment
            val items = arg as List<OnBoardingScreen>
            // Screens are appended, so repeated calls make items grow, while the new adapter
            // receives only this call's list.
            fragment.items.addAll(items)
            fragment.onboardingPagerAdapter = OnboardingPagerAdapter(fragment.requireActivity(), items)
            (fragment.binding as OnBoardingBinding).vpOnboarding.adapter = fragment.onboardingPagerAdapter
            PagerAttacher().attach((fragment.binding as OnBoardingBinding).dotsIndicator, (fragment.binding as OnBoardingBinding).vpOnboarding)

            // Preload the first two onboarding images.
            if (fragment.items.isNotEmpty()) {
                preloadRemoteImage(fragment.requireActivity(), fragment.items[0].url)
                // Reads fragment.items after the append: with 1 stored screen only index 0 is
                // fetched, and with 5 only indexes 0 and 1; if an earlier call already stored
                // screens, these indexes refer to those.
                if (fragment.items.size > 1) {
                    preloadRemoteImage(fragment.requireActivity(), fragment.items[1].url)
                }
            }
            Unit
        }
        14 -> {
            val fragment = target as PreviewKeyboardFragment
            // arg must be a KeyboardPreview; its imageKeyboard is loaded into the preview view,
            // with null as the second argument.
            val preview = arg as KeyboardPreview
            (fragment.binding as PreviewKeyboardBinding).ivPreviewKeyboard.loadRemoteImage(preview.imageKeyboard, null)
            Unit
        }
        // Kind 15 passes target and arg to v_2.l unchanged; arg may be null.
        15 -> v_2.l(target as v_2, arg as zf?)
        else -> {
            val fragment = target as NativeOnboardFragment
            // Only the placement "advertisement" triggers the ad logic; any other value, null
            // included, leaves the screen as it is.
            val placement = arg as String?
            if (placement == "advertisement") {
                val binding = fragment.binding as NativeOnboardBinding
                // The loading view is hidden first and shown again only when no ad is ready yet.
                binding.layoutLoading.root.hide()
                val activity = fragment.requireActivity()
                // The shared ad manager is created with this activity on first use; later calls
                // reuse it, whatever activity they run in.
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(activity)
                }
                val adManager = AdManager.instance!!
                // Bundle.getInt returns 0 for a missing key, so templateType is null only when the
                // fragment has no arguments.
                val templateType = fragment.arguments?.getInt("BUNDLE_NATIVE_RES ")
                if (templateType != null) {
                    binding.nativeAdView.setAdmobTemplateType(templateType)
                }
                // Show a ready ad right away, otherwise show the loading view and request one.
                if (adManager.isAdLoaded("native_onboard_full")) {
                    adManager.showNativeAd(fragment, binding.nativeAdView, "native_onboard_full")
                    binding.nativeAdView.visibility = View.VISIBLE
                    binding.layoutLoading.root.hide()
                } else {
                    binding.layoutLoading.root.visibility = View.VISIBLE
                    // The load result is handled by AdLoadCallback, built with 24, the fragment
                    // and the manager, not by this branch.
                    adManager.nativeAdLoader.load(fragment.requireActivity(), "native_onboard_full", AdLoadCallback(24, fragment, adManager))
                }
            }
            Unit
        }
    }
}
