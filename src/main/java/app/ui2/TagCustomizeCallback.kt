/*
 * Connects TagCustomizeFragment's observers and adapters back to the fragment. The list branch
 * pushes colour data into imageAdapter. The click branch decides whether an item is applied at
 * once or only after a reward dialog.
 */
package app.ui2

import app.dialogs.WatchRewardsDialog
import app.keyboard.showDialogSafely
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import app.config.Config

// Kind 0 refreshes the colour list; any other kind handles a click on an item.
class TagCustomizeCallback(private val tagFragment: TagCustomizeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null list is passed on to submitList unchanged.
                val list = value as List<ColorBackgroundAndText>?
                tagFragment.imageAdapter.submitList(list)
                tagFragment.imageAdapter.notifyDataSetChanged()
                return
            }
            else -> {
                val item = value as CustomizeItem
                // A locked item requires a watched reward only while the "reward_customize_flower"
                // config flag is enabled. With the flag off, it is applied exactly like an
                // unlocked item.
                if (item.isLock) {
                    if (Config.isEnabled("reward_customize_flower")) {
                        // The kind value 2 is simply passed through to the task given to the
                        // dialog's onRewardWatched.
                        val task = CustomizeItemTaskA(tagFragment, item, 2)
                        tagFragment.showDialogSafely(
                            WatchRewardsDialog().apply {
                                onRewardWatched = task
                            }
                        )
                    } else {
                        tagFragment.applyItem(item)
                    }
                } else {
                    tagFragment.applyItem(item)
                }
                return
            }
        }
    }
}
