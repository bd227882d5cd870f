/*
 * Adapts the editor fragment's onLayerClickListener into a plain function, passing each clicked
 * layer straight through.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import com.pelsarix.drawing.letter.keyboard.data.model.LayerLanguage

/** The layer strip's click: the editor selects that layer's sticker. */
class LayerClickFunction(private val fragment: CreatePelsaRixFragment) : (LayerLanguage) -> Unit {
    override fun invoke(layer: LayerLanguage) = fragment.onLayerClickListener(layer)
}
