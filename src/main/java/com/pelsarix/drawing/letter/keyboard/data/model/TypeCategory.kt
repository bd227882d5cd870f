/*
 * getByName matches text exactly and case-sensitively, so a capitalised "Space" falls back to
 * FLOWER like any unknown name.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

/** The two kinds of letter-keyboard category; nameType is the `type` text of the content lists (no or an unknown type is FLOWER, as the editor treats a missing category). */
enum class TypeCategory(val nameType: String) {
    FLOWER("flower"),
    SPACE("space");

    companion object {
        fun getByName(name: String): TypeCategory = entries.firstOrNull { it.nameType == name } ?: FLOWER
    }
}
