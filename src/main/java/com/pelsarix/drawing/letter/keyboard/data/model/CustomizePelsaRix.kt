/*
 * Lists six customization categories, each with a numeric id, a string resource for its label and
 * a tracking event name. A Parcel stores only the constant's name, and createFromParcel restores
 * the constant through valueOf. getCustomizeFromId turns a stored number back into a category.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.pelsarix.drawing.letter.keyboard.R

@Keep
enum class CustomizePelsaRix(val id: Int, @StringRes val nameCustomize: Int, val tracking: String) : Parcelable {
    KEYBOARD(0, R.string.keyboard, "click_keyboard_flower"),
    BACKGROUND(1, R.string.background, "click_background_flower"),
    WRAPPER(2, R.string.wrapper, "click_wrapper_flower"),
    BOW(3, R.string.bow, "click_bow_flower"),
    POTS(4, R.string.pots, "click_pot_flower"),
    TAG(5, R.string.tag, "click_tag_flower");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because the name is written rather than the position, the Parcel still resolves
        // correctly if the constants are reordered. Renaming a constant makes valueOf throw when
        // it reads an older name.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomizePelsaRix> = object : Parcelable.Creator<CustomizePelsaRix> {
            override fun createFromParcel(parcel: Parcel): CustomizePelsaRix {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CustomizePelsaRix?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An id with no match falls back to KEYBOARD. For example, id 3 returns BOW, while id 9
         * matches nothing and returns KEYBOARD.
         */
        fun getCustomizeFromId(id: Int): CustomizePelsaRix {
            return entries.find { it.id == id } ?: KEYBOARD
        }
    }
}
