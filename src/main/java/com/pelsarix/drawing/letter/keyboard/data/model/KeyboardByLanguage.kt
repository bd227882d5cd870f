/*
 * Holds row boundaries for each keyboard language; getKeyboardFromType returns the first entry
 * whose type matches exactly, else ENGLISH. For GERMAN, keys 0–9 form row one, 10–18 row two,
 * 19–25 row three and 26–29 row four.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

/**
 * A keyboard layout: the index of the last key of each row in the key list (row4 0 = three rows),
 * typed by the keyboard language's country code as [LayoutKeyboardLanguage] is.
 */
enum class KeyboardByLanguage(val type: String, val row1: Int, val row2: Int, val row3: Int, val row4: Int) {
    ENGLISH("en", 9, 18, 25, 0),
    BRAZILIAN("br", 9, 19, 29, 37),
    GERMAN("de", 9, 18, 25, 29),
    ROMANIAN("ro", 9, 18, 25, 30),
    PORTUGUESE("po", 9, 19, 29, 37),
    FRENCH("fr", 9, 19, 29, 37),
    ITALIAN("it", 9, 18, 25, 31),
    VIETNAMESE("vi", 9, 18, 25, 32),
    PORTUGAL("pt", 9, 19, 29, 37);

    companion object {
        fun getKeyboardFromType(type: String): KeyboardByLanguage = entries.firstOrNull { it.type == type } ?: ENGLISH
    }
}
