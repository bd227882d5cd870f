/*
 * Keeps two fixed in-memory language catalogs, one for the app interface and one for keyboard
 * layouts, with English as the shared first entry. Each entry holds a flag drawable, string
 * resource ids for its names and a country code. Lookups fall back to English when nothing
 * matches. The list functions return copies with isSelected set by id, so the catalog entries
 * themselves stay unchanged. Ids are numbered separately in each catalog, so the same id can mean
 * different languages: id 2 is "pt" in the interface catalog but "de" in the keyboard one.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import androidx.annotation.DrawableRes
import com.pelsarix.drawing.letter.keyboard.R

/**
 * countryName and languageName are string resource ids rather than text, and isSelected marks the
 * entry highlighted in a returned list.
 */
data class Language(
    val id: Int,
    @DrawableRes val countryFlag: Int,
    val countryName: Int,
    val languageName: Int,
    val countryCode: String,
    val isSelected: Boolean = false,
) {
    companion object {
        /**
         * Id 0 in both catalogs and the fallback for both lookup functions.
         */
        val english = Language(
            0,
            R.drawable.ic_flag_us,
            R.string.language_english,
            R.string.language_english,
            "en"
        )
        /**
         * Interface catalog whose ids 0 to 9 follow list order.
         */
        private val languageList = arrayListOf(
            english,
            Language(
                1,
                R.drawable.ic_spain,
                R.string.language_spanish,
                R.string.language_spanish,
                "es"
            ),
            Language(
                2,
                R.drawable.ic_portugal,
                R.string.language_portuguese,
                R.string.language_portuguese,
                "pt"
            ),
            Language(
                3,
                R.drawable.ic_icon_flag_italian,
                R.string.language_italian,
                R.string.language_italian,
                "it"
            ),
            Language(
                4,
                R.drawable.ic_icon_flag_romanian,
                R.string.language_romanian,
                R.string.language_romanian,
                "ro"
            ),
            Language(
                5,
                R.drawable.ic_icon_flag_germany,
                R.string.language_german,
                R.string.language_german,
                "de"
            ),
            Language(
                6,
                R.drawable.ic_icon_flag_french,
                R.string.language_french,
                R.string.language_french,
                "fr"
            ),
            Language(
                7,
                R.drawable.ic_icon_flag_indo,
                R.string.language_indo,
                R.string.language_indo,
                "in"
            ),
            Language(
                8,
                R.drawable.ic_icon_flag_vietnamese,
                R.string.language_vietnamese,
                R.string.language_vietnamese,
                "vi"
            ),
            Language(
                9,
                R.drawable.ic_icon_flag_holland,
                R.string.language_dutch,
                R.string.language_dutch,
                "nl"
            ),
        )
        /**
         * Keyboard catalog with its own ids 0 to 8, where "pt" (id 8) and "po" (id 4) are separate
         * entries with different name strings.
         */
        private val keyboardLanguageList = arrayListOf(
            english,
            Language(
                1,
                R.drawable.ic_flag_br,
                R.string.language_brazilian,
                R.string.language_portuguese_br,
                "br"
            ),
            Language(
                2,
                R.drawable.ic_icon_flag_germany,
                R.string.language_german,
                R.string.language_german,
                "de"
            ),
            Language(
                3,
                R.drawable.ic_icon_flag_romanian,
                R.string.language_romanian,
                R.string.language_romanian,
                "ro"
            ),
            Language(
                4,
                R.drawable.ic_icon_flag_portuguese,
                R.string.language_portuguese_pt,
                R.string.language_portuguese_pt,
                "po"
            ),
            Language(
                5,
                R.drawable.ic_icon_flag_french,
                R.string.language_french,
                R.string.language_french,
                "fr"
            ),
            Language(
                6,
                R.drawable.ic_icon_flag_italian,
                R.string.language_italian,
                R.string.language_italian,
                "it"
            ),
            Language(
                7,
                R.drawable.ic_icon_flag_vietnamese,
                R.string.language_vietnamese,
                R.string.language_vietnamese,
                "vi"
            ),
            Language(
                8,
                R.drawable.ic_portugal,
                R.string.lang_portugal,
                R.string.lang_portuguese_p,
                "pt"
            )
        )

        /**
         * Searches the interface catalog only.
         */
        fun getLanguageById(id: Int): Language {

            // Passing -1 marks no entry as selected; an unknown id such as 42 returns english.
            return toList(-1).firstOrNull { it ->
                it.id == id
            } ?: english
        }

        /**
         * Searches the keyboard catalog only, so "es" returns english while "pt" returns the id 8
         * entry.
         */
        fun getKeyboardLanguageByCode(countryCode: String): Language {
            return keyboardLanguageList.firstOrNull {
                it.countryCode == countryCode
            } ?: english
        }

        /**
         * For example, current = 3 gives nine copies with only the "ro" entry selected, and an id
         * with no match leaves none selected.
         */
        fun getListLanguageKeyboard(current: Int): List<Language> {
            return keyboardLanguageList
                .map { it.copy(isSelected = it.id == current) }
                .sortedBy { it.id }
        }

        /**
         * The default -1 matches no id, so every copy comes back unselected, sorted by id.
         */
        fun toList(current: Int = -1): List<Language> {
            return languageList
                .map { it.copy(isSelected = it.id == current) }
                .sortedBy { it.id }
        }
    }

}
