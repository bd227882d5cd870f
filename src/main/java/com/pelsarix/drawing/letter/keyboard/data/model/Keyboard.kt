/*
 * Describes a keyboard entry by id, category, display text and drawable resource id. It is
 * parcelled as three strings followed by one int. The companion also builds a fixed entry for the
 * delete key.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.pelsarix.drawing.letter.keyboard.R

@Keep
data class Keyboard(
    val id: String,
    val category: String,
    val textKeyboard: String,
    val imageKeyboard: Int
):Parcelable {
    /**
     * Reads three strings and then the int, which matches writeToParcel. A null string throws at
     * the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(textKeyboard)
        parcel.writeInt(imageKeyboard)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Keyboard> = object : Parcelable.Creator<Keyboard> {
            override fun createFromParcel(parcel: Parcel): Keyboard {
                return Keyboard(parcel)
            }

            override fun newArray(size: Int): Array<Keyboard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns a new instance on each call. Because data class equality compares fields, any
         * two results still compare as equal.
         */
        fun deleteKey(): Keyboard {
            return Keyboard(
                "",
                "",
                "Delete",
                R.drawable.ic_keyboard_delete
            )
        }
    }
}
