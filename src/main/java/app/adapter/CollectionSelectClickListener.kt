/*
 * Handles a tap on a collection row using the mode fixed when the row was bound. In selection mode
 * it flips the check mark; otherwise it reports a plain click.
 */
package app.adapter

import android.view.View
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate

class CollectionSelectClickListener(
    private val isSelectionMode: Boolean,
    private val targetHolder: CollectionAdapter.CollectionViewHolder,
    private val targetCollection: CollectionCreate
) : (Any?) -> Unit {

    override fun invoke(v: Any?) {
        v as View

        if (isSelectionMode) {
            targetHolder.binding.secondImageView.apply {
                isActivated = !isActivated
                // The state is read after the flip, so true means the row is now checked.
                targetHolder.onSelectionToggle?.invoke(targetCollection to targetHolder.binding.secondImageView.isActivated)
            }
        } else {
            targetHolder.onCollectionClick?.invoke(targetCollection)
        }
    }
}
