/*
 * Selectable layer item whose mutable timeCreate defaults to its construction time in epoch
 * milliseconds.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

data class LayerLanguage(
    val id:String,
    val image:String,
    val textCharacter:String? = null,
    val type:String,
    var isSelect: Boolean = false,
    var timeCreate:Long = System.currentTimeMillis(),
)
