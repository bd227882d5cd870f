/*
 * Supplies each keyboard language's key labels as one-character strings in key order; lookup by
 * code is exact and falls back to ENGLISH, as in KeyboardByLanguage, so both enums must share
 * codes for the row indices to fit these lists.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

/** Portuguese keys, shared by the Brazilian and both Portuguese keyboards. */
private const val PORTUGUESE_KEYS = "QWERTYUIOPASDFGHJKLÇZXCVBNMÁÂÃÀÉÊÍÓÔÕÚ"

/**
 * The letter keys of a language's keyboard in row order (rows as in [KeyboardByLanguage]), typed by
 * the keyboard language's country code.
 */
enum class LayoutKeyboardLanguage(val type: String, val layoutKeyboard: List<String>) {
    /**
     * English has 26 keys, one past its last row index 25; every list's size follows that rule.
     */
    ENGLISH("en", "QWERTYUIOPASDFGHJKLZXCVBNM".map { it.toString() }),
    BRAZILIAN("br", PORTUGUESE_KEYS.map { it.toString() }),
    GERMAN("de", "QWERTZUIOPASDFGHJKLYXCVBNMÄÖÜß".map { it.toString() }),
    ROMANIAN("ro", "QWERTYUIOPASDFGHJKLZXCVBNMĂÂÎȘȚ".map { it.toString() }),
    PORTUGUESE("po", PORTUGUESE_KEYS.map { it.toString() }),
    FRENCH("fr", "AZERTYUIOPQSDFGHJKLMWXCVBNÀÂÇÉÈÊËÎÏÔÙÛ".map { it.toString() }),
    ITALIAN("it", "QWERTYUIOPASDFGHJKLZXCVBNMÀÈÉÌÒÙ".map { it.toString() }),
    VIETNAMESE("vi", "QWERTYUIOPASDFGHJKLZXCVBNMĂÂĐÊÔƠƯ".map { it.toString() }),
    PORTUGAL("pt", PORTUGUESE_KEYS.map { it.toString() });

    companion object {
        fun getLayoutKeyboardLanguageByType(type: String) = entries.firstOrNull { it.type == type } ?: ENGLISH
    }
}
