/*
 * A sticker record whose mutable isSelected also counts in equals and hashCode.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

data class StickerFlower(
    val id: String,
    val imageUrl: String,
    val type : String,
    var isSelected : Boolean = false
)
