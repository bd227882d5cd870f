/*
 * Acts as one zero-argument function that lazily produces many unrelated values. The integer kind
 * picks the value, and source is cast to the type that case expects. Each case reads a fragment
 * argument, builds an adapter wired to a click handler, resolves a view model, opens a dialog, or
 * assembles the onboarding page list. If source does not have the type its kind expects, invoke
 * throws a ClassCastException, so callers must pair kind and source correctly. Any kind outside 1
 * to 15 goes to the onboarding case.
 */
package ads.preload.interstitial

import analytics.AnalyticsFactory
import analytics.FirebaseTracker
import androidx.activity.ComponentActivity
import app.ads.config.AdConfigLoader
import app.media.ContextHolder
import app.adapter.ClickHandler2
import app.analytics.Analytics
import app.adapter.CustomizeItemAdapter
import app.adapter.KeyboardPreviewAdapter
import adapter.TrendingAdapter
import android.content.Context
import app.customize.CustomizeViewModel
import app.dialogs.ColorPickerDialog
import app.keyboard.showDialogSafely
import app.ui2.BackgroundCustomizeFragment
import app.ui2.BowCustomizeFragment
import app.ui2.RocketCustomizeFragment
import app.ui2.CustomizeBaseFragment
import app.ui2.MilkyWayCustomizeFragment
import app.ui2.WrapperCustomizeFragment
import app.dispatch2.DispatchingFunction
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.KeyboardPreviewV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.norridor.data.model.OnboardingItem
import com.norridor.ui.fragment.language.CommonLanguageFragment
import com.norridor.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import app.ui.FragmentCallbacks
import x8.LanguageAdapter

class LazyFactory(
    val source: Any,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Private mode, so only this app can read these preferences.
            1 -> (source as ContextHolder).context?.getSharedPreferences("BralyAdsLocalConfig", Context.MODE_PRIVATE)

            // Kind 2 builds a tracker from the factory's context, and kind 3 gets the
            // FirebaseAnalytics instance from that tracker's context.
            2 -> FirebaseTracker((source as AnalyticsFactory).context)

            3 -> FirebaseAnalytics.getInstance((source as FirebaseTracker).context)

            // Falls back to an empty string when the arguments carry no theme background, so this
            // case never yields null.
            4 -> (source as CreatePelsaRixFragment).let { fragment ->
                fragment.argsLazy.value.themeBackground ?: ""
            }

            5 -> {
                val fragment = source as BackgroundCustomizeFragment
                // Opens the color picker as a side effect and yields Unit rather than a usable
                // value.
                fragment.showDialogSafely(
                    ColorPickerDialog.newInstance(DispatchingFunction(fragment, 4))
                )
                Unit
            }

            6 -> CustomizeItemAdapter(
                DispatchingFunction(source as BowCustomizeFragment, 5)
            )

            7 -> (source as MilkyWayCustomizeFragment).let { fragment ->
                fragment.viewModel?.selectItemColor(null, null)
                Analytics.logEvent(
                    fragment.requireContext(), "click_import_milkyway", null
                )
                Unit
            }

            8 -> CustomizeItemAdapter(
                FragmentCallbacks((source as RocketCustomizeFragment), 5)
            )

            9 -> {
                // Without a parent fragment there is no shared store, so this case yields null.
                val parentFragment = (source as CustomizeBaseFragment).parentFragment
                if (parentFragment != null) {
                    // Resolve the view model shared through the parent fragment's store.
                    val owner = CustomizeBaseFragment.ParentOwnerProducer(parentFragment).invoke()
                    val viewModelStore = owner.viewModelStore
                    // Uses the activity's creation extras when the owner is an activity, and the
                    // parent fragment's extras otherwise.
                    val extras = (owner as? ComponentActivity)?.defaultViewModelCreationExtras
                        ?: parentFragment.defaultViewModelCreationExtras
                    resolveViewModel(
                        CustomizeViewModel::class, viewModelStore, null, extras,
                        null, parentFragment.getKoinScope(), null
                    )
                } else {
                    null
                }
            }

            10 -> CustomizeItemAdapter(
                DispatchingFunction(source as WrapperCustomizeFragment, 11)
            )

            11 -> TrendingAdapter(
                HomeFragmentV2.TrendingClickHandler(source as HomeFragmentV2)
            )

            12 -> KeyboardPreviewAdapter(
                KeyboardPreviewV2Fragment.PreviewClickHandler(source as KeyboardPreviewV2Fragment)
            )

            13 -> (source as PreviewKeyboardFragment).args.value.category

            14 -> (source as PreviewSetWallpaperFragment).args.value.typeCategory

            15 -> LanguageAdapter(
                ClickHandler2(source as CommonLanguageFragment, 12)
            )

            else -> {
                val fragment = source as CommonOnBoardingModuleFragment
                // With no attached activity the onboarding case yields an empty page list.
                val activity = fragment.activity ?: return emptyList<OnboardingItem>()
                // Creates the shared config loader on first use and stores it, then reuses the
                // stored instance on later calls.
                val configLoader = if (AdConfigLoader.instance == null)
                    AdConfigLoader(activity).also { AdConfigLoader.instance = it }
                else AdConfigLoader.instance!!
                // True only when the loaded config has an enabled native_onboard_full placement; a
                // null config or a missing placement gives false.
                val hasFullNative = configLoader.loadConfig()
                    ?.placements?.get("native_onboard_full")
                    ?.enabled == true

                // Reuses the shared AdManager if one exists, otherwise creates it and stores it
                // for later calls.
                val adPlacementBanner = if (AdManager.instance == null)
                    AdManager(activity).also { AdManager.instance = it }
                else AdManager.instance!!

                val isFullNativeEnabled =
                    adPlacementBanner.isPlacementEnabled("native_onboard_full")

                // Same lookup as above, and the instance was already stored there, so it is reused
                // here.
                val adPlacementNative = if (AdManager.instance == null)
                    AdManager(activity).also { AdManager.instance = it }
                else AdManager.instance!!
                val isNativeBackupEnabled =
                    adPlacementNative.isPlacementEnabled("native_backup")

                val argsLazy = fragment.args

                // Insert an ad page before the last onboarding page when an onboarding native ad can show.
                if (hasFullNative && (isFullNativeEnabled || isNativeBackupEnabled)) {
                    // Copies the items into a new list so the configured list itself is not
                    // changed by the insert.
                    val pages = ArrayList<OnboardingItem>()
                    val pageCount = argsLazy.value.config.items.size
                    pages.addAll(argsLazy.value.config.items)
                    // With 4 items the ad page goes at index 3, just before the last page; with 1
                    // item the index becomes 1, placing the ad after that single page.
                    val adIndex = (pageCount - 1).let { if (it > 0) it else 1 }
                    pages.add(
                        adIndex,
                        OnboardingItem(
                            "advertisement",
                            layoutId = fragment.onboardingConfigLazy.value.nativePageLayoutId
                        )
                    )
                    pages
                } else {
                    // When no onboarding native ad can show, the configured items are returned
                    // unchanged without an ad page.
                    argsLazy.value.config.items
                } ?: emptyList<OnboardingItem>()

            }
        }
    }
}
