package com.pelsarix.drawing.letter.keyboard.data.model

/**
 * A keyboard layout: the index of the last key of each row in the key list (row4 0 = three rows).
 */
enum class KeyboardByLanguage(val type: String, val row1: Int, val row2: Int, val row3: Int, val row4: Int) {
    ENGLISH("english", 9, 18, 25, 0);

    companion object {
        fun getKeyboardFromType(type: String): KeyboardByLanguage = entries.firstOrNull { it.type == type } ?: ENGLISH
    }
}
