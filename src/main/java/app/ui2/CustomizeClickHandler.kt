/*
 * Turns a click value into an action on a FlowerTagCustomizeFragment, choosing the branch by the
 * type given at construction. Kind 0 expects a CustomizeItem and either applies its tag format or,
 * when the item is locked and the reward flag is on, defers it to a rewards dialog; any other kind
 * expects a color hex string, logs it and hands it to the view model.
 */
package app.ui2

import app.analytics.Analytics
import app.config.Config
import app.dialogs.WatchRewardsDialog
import app.keyboard.showDialogSafely
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

internal class CustomizeClickHandler(
    private val host: FlowerTagCustomizeFragment,
    private val type: Int
    ) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(type) {
            0 -> {
                // The cast throws if a caller sends null or anything other than a CustomizeItem
                // with kind 0.
                val item = p1 as CustomizeItem
                val index = FlowerTagCustomizeFragment.POSITION_DEFAULT
                // Locked tags are applied only after the reward dialog
                if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                    val listener = CustomizeItemTaskC(host, item, 2)
                    host.showDialogSafely(WatchRewardsDialog().apply {
                        this.onRewardWatched = listener
                    })
                } else {
                    host.applyTagFormat(item)
                }
            }
            else -> {
                val colorHex = p1 as String
                val index = FlowerTagCustomizeFragment.POSITION_DEFAULT
                Analytics.logEvent(host.requireContext(), "change_color_tag_flower")
                // The event is logged before this line, so when viewModel is null the click is
                // recorded but the color is dropped.
                host.viewModel?.selectColor(colorHex)
            }
        }
    }
}
