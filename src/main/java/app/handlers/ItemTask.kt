/*
 * A Runnable that applies a chosen item to one of two customize fragments, picked by kind.
 */
package app.handlers

import app.analytics.logEvent
import app.ui2.CloudCustomizeFragment
import app.ui2.MilkyWayCustomizeFragment
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

/** Applies an item a rewarded ad unlocked: 28 a cloud, any other kind a milky way. */
class ItemTask(private val kind: Int, private val fragment: Any, private val item: CustomizeItem) : Runnable {
    override fun run() {
        when (kind) {
            // The cast throws ClassCastException if fragment is not the type that kind names. A
            // null viewModel skips the selection, but the event is still logged.
            28 -> (fragment as CloudCustomizeFragment).apply {
                viewModel?.selectCloud(item)
                requireContext().logEvent("click_choose_detail_1cloud")
            }
            else -> (fragment as MilkyWayCustomizeFragment).selectItem(item)
        }
    }
}
