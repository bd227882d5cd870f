/*
 * Holds an inflated item view with its ivBackground and ivCrow images; bind looks the two ids up
 * once, so callers keep the returned binding.
 */
package com.pelsarix.drawing.letter.keyboard.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.pelsarix.drawing.letter.keyboard.R

class ItemBackgroundBinding(
    private val rootView: View,
    val ivBackground: ImageView,
    val ivCrow: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(v: View): ItemBackgroundBinding =
            ItemBackgroundBinding(v, v.findViewById(R.id.ivBackground), v.findViewById(R.id.ivCrow))
    }
}
