/*
 * Pairs a font's name with its font resource id and a selected flag, and parcels the three in
 * field order. The companion builds the built-in font list, and FontText is another name for the
 * same class.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FontTextInfo(
    val nameFont: String,
    val fontText: Int,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Reads the name, then the resource id, then the flag, which is the order writeToParcel writes
     * them. A nonzero flag value means selected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameFont)
        parcel.writeInt(fontText)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FontTextInfo> {
        override fun createFromParcel(parcel: Parcel): FontTextInfo {
            return FontTextInfo(parcel)
        }

        override fun newArray(size: Int): Array<FontTextInfo?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds new objects on every call, so a selection set on one returned list does not
         * appear in the next list. Both entries start unselected.
         */
        fun toList(): List<FontTextInfo> = listOf(
            FontTextInfo("roboto_normal", com.pelsarix.drawing.letter.keyboard.R.font.roboto_normal),
            FontTextInfo("onboarding_font", com.pelsarix.drawing.letter.keyboard.R.font.onboarding_font)
        )
    }

    /**
     * Returns this same instance, not a copy, so setting isSelected through info changes this
     * object.
     */
    val info: FontTextInfo get() = this

}

typealias FontText = FontTextInfo
