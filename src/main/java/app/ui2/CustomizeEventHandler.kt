/*
 * Acts as one callback that does one of three jobs for MilkyWayCustomizeFragment, chosen by the
 * type given at construction: refill its color adapter, act on a tapped item, or pass a chosen
 * color string to the view model. Each branch casts the value, so its runtime type must match the
 * job.
 */
package app.ui2

import app.config.Config
import app.dialogs.WatchRewardsDialog
import app.keyboard.showDialogSafely
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

class CustomizeEventHandler(fragment: MilkyWayCustomizeFragment, type: Int) : (Any?) -> Unit {
    private val fragment: MilkyWayCustomizeFragment
    private val type: Int

    init {
        this.fragment = fragment
        this.type = type
    }

    override operator fun invoke(value: Any?) {
        when (type) {
            TYPE_SUBMIT_LIST -> {
                fragment.imageAdapter.submitList(value as List<CustomizeItem>)
                fragment.imageAdapter.notifyDataSetChanged()
            }

            TYPE_ITEM -> {
                val item = value as CustomizeItem
                // A locked item opens the reward dialog only while the config flag is on.
                // Otherwise the item is selected directly, even if it is locked.
                if (item.isLock && Config.isEnabled("reward_customize_flower")) {
                    fragment.showDialogSafely(WatchRewardsDialog().apply {
                        onRewardWatched = CustomizeItemTaskC(fragment, item, 1)
                    })
                } else {
                    fragment.selectItem(item)
                }
            }

            // Any other type handles a selected color
            else -> {
                val color = value as String
                fragment.viewModel?.selectItemColor(null, color)
            }
        }
    }

    companion object {
        const val TYPE_SUBMIT_LIST = 0
        const val TYPE_ITEM = 1
    }
}
