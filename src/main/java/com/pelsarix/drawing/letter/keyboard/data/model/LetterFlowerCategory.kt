package com.pelsarix.drawing.letter.keyboard.data.model

import com.pelsarix.drawing.letter.keyboard.R

/** A category's letter flowers: the image each letter key shows in the editor's keyboard. */
data class LetterFlowerCategory(val category: String, val letterFlower: List<LetterFlower>) {
    companion object {
        fun getListLetter(category: String) =
            LetterFlowerCategory(category, ('A'..'Z').map { LetterFlower(it.toString(), R.drawable.content_keyboard) })
    }
}
