/*
 * Serves as one shared callback type whose caseId picks the behaviour, with receiver and captured
 * cast to match that case. Cases 0 to 2 forward a click on a language category, customize item or
 * layer to the listener held by the view holder or adapter. Cases 3 to 5 take a newly emitted list
 * of customize items, push it into a fragment's adapter and, once per BooleanRef flag, choose an
 * initial selection in the view model. Every other caseId treats the argument as an onboarding
 * page index and sets ad loading, buttons, indicator and analytics for that page.
 */
package app.adapter

import app.ui2.BackgroundCustomizeFragment
import app.ui2.FlowerTagCustomizeFragment
import app.ui2.MilkyWayCustomizeFragment
import app.keyboard.logEventWithParams
import app.ads.NativeAdLoader
import app.ads.NextClickListener
import com.braly.ads.ads.utility.OnOnboardingItemChange
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.LayerLanguage
import com.norridor.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import org.greenrobot.eventbus.EventBus
import views.hide
import kotlin.jvm.internal.Ref

class ClickHandler(
    private val caseId: Int,
    private val receiver: Any, // fragment or view holder
    private val captured: Any  // các biến được bắt
) : Function1<Any?, Any?> {
    /**
     * The result is always Unit, so callers can rely only on the side effects; a receiver,
     * captured value or argument of the wrong type for the chosen case fails with a
     * ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            // Cases 0 to 2 do nothing when the target listener is null, because the call goes
            // through a safe invoke.
            0 -> {
                (receiver as LanguageCategoryAdapter.LanguageCategoryViewHolder).onCategoryClick?.invoke(captured as CategoryLanguage)
            }
            1 -> {
                (receiver as CustomizeItemAdapter.CustomizeItemViewHolder).clickListener?.invoke(captured as CustomizeItem)
            }
            2 -> {
                val selected = captured as LayerLanguage
                (receiver as LayerAdapter).onClick?.invoke(selected)
            }
            3 -> {
                value as List<CustomizeItem>
                receiver as BackgroundCustomizeFragment
                receiver.customizeAdapter.submitList(value)
                // Calling notifyDataSetChanged after submitList makes every visible row rebind
                // even when the diff finds no change.
                receiver.customizeAdapter.notifyDataSetChanged()
                // The flag is cleared only when a non-empty list arrives, so an empty first
                // emission leaves the initial selection pending for the next emission.
                if ((captured as Ref.BooleanRef).element) {
                    if (value.isNotEmpty()) {
                        captured.element = false
                        val colorName = receiver.sharedViewModel?.selectedFontName ?: ""
                        // Picks the item whose imageItem matches the stored name and falls back to
                        // the first item; for items a, b, c a stored name of b selects b, while an
                        // empty or unmatched name selects a.
                        val item = if (colorName.isNotEmpty()) value.firstOrNull { it.imageItem == colorName } ?: value.first() else value.first()
                        receiver.sharedViewModel?.selectItemColor(item, null)
                    }
                }
            }
            4 -> {
                value as List<CustomizeItem>
                receiver as MilkyWayCustomizeFragment
                receiver.customizeAdapter.submitList(value)
                receiver.customizeAdapter.notifyDataSetChanged()
                if ((captured as Ref.BooleanRef).element) {
                    if (value.isNotEmpty()) {
                        captured.element = false
                        val keyboardMode = receiver.viewModel?.selectedKey ?: ""
                        // Uses the same selection rule as case 3, matched against the view model's
                        // selectedKey instead of the font name.
                        val item = if (keyboardMode.isNotEmpty()) value.firstOrNull { it.imageItem == keyboardMode } ?: value.first() else value.first()
                        receiver.viewModel?.selectItemColor(item, null)
                    }
                }
            }
            5 -> {
                value as List<CustomizeItem>
                receiver as FlowerTagCustomizeFragment
                receiver.itemAdapter.submitList(value)
                receiver.itemAdapter.notifyDataSetChanged()
                (captured as Ref.BooleanRef).let { ref ->
                    if (ref.element) {
                        if (value.isNotEmpty()) {
                            ref.element = false
                            // Unlike cases 3 and 4, no stored name is consulted, so the first item
                            // is always selected.
                            receiver.sharedViewModel?.selectImageTag(value.first())
                        }
                    }
                }
            }
            else -> {
                receiver as CommonOnBoardingModuleFragment
                // Here captured is a nullable layout value, which page 0 passes to its ad load in
                // place of that page's own nativeAdsLayoutRes.
                captured as Int?
                value as Int

                // value must be a valid index into pages, otherwise this lookup throws before any
                // event is posted.
                val item = receiver.pages[value]

                EventBus.getDefault().post(
                    OnOnboardingItemChange(
                        item.type
                    )
                )

                // The advertisement test comes first, so an advertisement page takes that branch
                // even when it is also the last page.
                when {
                    item.type == "advertisement" -> {
                        // Clearing every queued callback and message on the fragment's handler
                        // keeps work posted while an earlier page was shown from running on this
                        // one.
                        receiver.handler.removeCallbacksAndMessages(null)

                        receiver.binding.btnNextModule.hide()
                        receiver.binding.nativeAd.hide()
                        receiver.binding.dotIndicator.hide()

                        // The advertisement page swaps the module's next button for the common
                        // next button, whose listener is built from the fragment.
                        receiver.updateNavigation(false)
                        with(receiver.binding.commonNextButton) {
                            visibility = android.view.View.VISIBLE
                            val nextClickListener = NextClickListener(receiver,1 )
                            setOnClickListener(nextClickListener)
                        }
                        receiver.tracker.value.pageTracker.setPage(item.type)

                        receiver.logEventWithParams("show_full_native_onboarding_md", null)
                    }
                    // Only the last page passes true to updateNavigation, and it shows the ad,
                    // indicator and module button again after an advertisement page has hidden
                    // them.
                    value == receiver.pages.size - 1 -> {
                        // last page
                        receiver.binding.nativeAd.visibility = android.view.View.VISIBLE
                        receiver.binding.dotIndicator.visibility = android.view.View.VISIBLE
                        receiver.binding.btnNextModule.visibility = android.view.View.VISIBLE
                        receiver.binding.commonNextButton.hide()
                        receiver.updateNavigation(true)
                        receiver.handler.removeCallbacksAndMessages(null)

                        NativeAdLoader.load(
                            receiver.requireActivity(),
                            receiver,
                            receiver.handler,
                            receiver.binding.nativeAd,
                            "native_onboard3",
                            item.nativeAdsLayoutRes
                        )

                        receiver.tracker.value.pageTracker.setPage(item.type)

                        receiver.logEventWithParams("show_onboarding_3_md", null)
                    }
                    else -> {
                        receiver.binding.nativeAd.visibility = android.view.View.VISIBLE

                        // Only pages 0 and 1 start an ad load here; a middle page with a higher
                        // index only updates visibility and page tracking.
                        when (value) {
                            0 -> {
                                receiver.handler.removeCallbacksAndMessages(null)
                                NativeAdLoader.load(
                                    receiver.requireActivity(),
                                    receiver,
                                    receiver.handler,
                                    receiver.binding.nativeAd,
                                    "native_onboard1",
                                    captured
                                )
                                receiver.logEventWithParams("show_onboarding_1_md", null)
                            }
                            1 -> {
                                receiver.handler.removeCallbacksAndMessages(null)
                                NativeAdLoader.load(
                                    receiver.requireActivity(),
                                    receiver,
                                    receiver.handler,
                                    receiver.binding.nativeAd,
                                    "native_onboard2",
                                    item.nativeAdsLayoutRes
                                )
                                receiver.logEventWithParams("show_onboarding_2_md", null)
                            }
                        }

                        receiver.binding.dotIndicator.visibility = android.view.View.VISIBLE
                        receiver.binding.btnNextModule.visibility = android.view.View.VISIBLE
                        receiver.binding.commonNextButton.hide()
                        receiver.updateNavigation(false)
                        receiver.tracker.value.pageTracker.setPage(item.type)
                    }
                }

                // Shows the lottie animation only when the following page is an advertisement;
                // with pages intro, intro, advertisement, index 1 makes it visible, while index 2
                // is the last index and hides it.
                if (value + 1 < receiver.pages.size) {
                    val nextItem = receiver.pages.getOrNull(value + 1)
                    if (nextItem?.type == "advertisement") {
                        receiver.binding.lottieAnim.visibility = android.view.View.VISIBLE
                    } else {
                        receiver.binding.lottieAnim.hide()
                    }
                } else {
                    receiver.binding.lottieAnim.hide()
                }
            }
        }
        return Unit
    }
}
