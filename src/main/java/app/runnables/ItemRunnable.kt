/*
 * Runnable that hands a chosen CustomizeItem to the customize fragment matching its kind code.
 */
package app.runnables

import app.analytics.logEvent
import app.ui2.BowCustomizeFragment
import app.ui2.RocketCustomizeFragment
import app.ui2.WrapperCustomizeFragment
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

/** Applies an item a rewarded ad unlocked: 25 astronaut, 26 bow, any other kind a wrapper. */
class ItemRunnable(private val kind: Int, private val fragment: Any, private val item: CustomizeItem) : Runnable {
    override fun run() {
        // Each branch casts fragment to its own type, so a fragment that does not match kind
        // throws ClassCastException; kind 25 with a null viewModel skips the selection but still
        // logs the event.
        when (kind) {
            25 -> (fragment as RocketCustomizeFragment).apply {
                viewModel?.selectAstronaut(item)
                requireContext().logEvent("click_choose_detail_1astro")
            }
            26 -> (fragment as BowCustomizeFragment).onBowSelected(item)
            else -> (fragment as WrapperCustomizeFragment).applyWrapper(item)
        }
    }
}
