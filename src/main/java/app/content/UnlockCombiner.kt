/*
 * An Rx zip function that merges a loaded item list with the stored unlock rewards.
 */
package app.content

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import io.reactivex.rxjava3.functions.BiFunction

/** Marks the items whose id was unlocked by a watched reward as unlocked. */
object UnlockCombiner : BiFunction<Any, List<UnlockReward>, List<CustomizeItem>> {
    /**
     * Example: rewards naming b turn [a locked, b locked] into [a locked, b unlocked]. isSelect is
     * kept, and no item is ever locked again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(items: Any, rewards: List<UnlockReward>): List<CustomizeItem> =
        (items as List<CustomizeItem>).map { item ->
            if (rewards.any { it.nameItem == item.id }) item.copy(isLock = false) else item
        }
}
