/*
 * Pairs a letter string with the drawable resource id of its flower image.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import androidx.annotation.DrawableRes

data class LetterFlower(
    val letter:String,
    @DrawableRes val flower: Int,
)
