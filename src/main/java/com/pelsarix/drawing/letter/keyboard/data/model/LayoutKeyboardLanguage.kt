package com.pelsarix.drawing.letter.keyboard.data.model

/** The letter keys of a language's keyboard in row order (rows as in [KeyboardByLanguage]). */
enum class LayoutKeyboardLanguage(val type: String, val layoutKeyboard: List<String>) {
    ENGLISH("english", "QWERTYUIOPASDFGHJKLZXCVBNM".map { it.toString() });

    companion object {
        fun getLayoutKeyboardLanguageByType(type: String) = entries.firstOrNull { it.type == type } ?: ENGLISH
    }
}
