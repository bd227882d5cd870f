/*
 * A click handler, written as a Kotlin function on a View, that passes its bound customize item to
 * the view holder's listener.
 */
package app.adapter

import android.view.View
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

/** A tap on a customize item hands the item to the holder's listener. */
internal class CustomizeItemClickHandler(
    private val type: Int,
    private val holder: CustomizeItemAdapter.CustomizeItemViewHolder,
    private val item: CustomizeItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Does nothing while the holder has no listener.
        holder.clickListener?.invoke(item)
    }
}
