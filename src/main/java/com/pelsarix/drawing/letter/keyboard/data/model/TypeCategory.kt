package com.pelsarix.drawing.letter.keyboard.data.model

/** The two kinds of letter-keyboard category; nameType is the `type` text of the content lists. */
enum class TypeCategory(val nameType: String) {
    FLOWER("flower"),
    SPACE("space");

    companion object {
        fun getByName(name: String): TypeCategory = entries.first { it.nameType == name }
    }
}
