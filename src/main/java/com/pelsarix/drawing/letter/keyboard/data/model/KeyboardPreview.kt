/*
 * Holds one keyboard preview entry that Moshi maps from snake_case JSON keys, with a blank
 * background and an unselected state by default.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class KeyboardPreview(
    val id:Int,
    @Json(name = "name_category")
    val nameCategory: String,
    @Json(name = "country_code")
    val countryCode: String,
    @Json(name = "image_keyboard")
    val imageKeyboard: String,
    @Json(name = "image_background")
    val imageBackground: String = "",
    val selected:Boolean = false
) {
    companion object {
        /**
         * Placeholder entry with id 0, blank category and images, and country code "en".
         */
        fun empty(): KeyboardPreview {
            return KeyboardPreview(0,"","en","")
        }
    }
}
