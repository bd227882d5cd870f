/*
 * Lists eight customization categories, each with a numeric id, a string resource for its label
 * and a tracking event name. Like the other category enum, it parcels itself by constant name and
 * maps stored ids back to constants. Its KEYBOARD also uses id 0, but it is a separate type.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.pelsarix.drawing.letter.keyboard.R

@Keep
enum class CustomizeSpaceLanguage(val id: Int, @StringRes val nameCustomize: Int, val tracking: String) : Parcelable {
    KEYBOARD(0, R.string.keyboard, "click_keyboard_space"),
    MILKY_WAY(1, R.string.milky_way, "click_milkyway_space"),
    ASTRONAUT(2, R.string.astronaut, "click_astronalt_space"),
    ROCKET(3, R.string.rocket, "click_rocket_space"),
    STAR(4, R.string.star, "click_star_space"),
    UFO(5, R.string.ufo, "click_ufo_space"),
    CLOUD(6, R.string.cloud, "click_cloud_space"),
    TAG(7, R.string.tag, "click_tag_space");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the name goes into the Parcel, so createFromParcel depends on valueOf finding a
        // constant with exactly that name.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomizeSpaceLanguage> = object : Parcelable.Creator<CustomizeSpaceLanguage> {
            override fun createFromParcel(parcel: Parcel): CustomizeSpaceLanguage {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CustomizeSpaceLanguage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This is a linear search over the eight entries, and an unmatched id gives KEYBOARD. For
         * example, id 6 returns CLOUD, while id -1 returns KEYBOARD.
         */
        fun getCustomizeFromId(id: Int): CustomizeSpaceLanguage {
            return entries.find { it.id == id } ?: KEYBOARD
        }
    }
}
