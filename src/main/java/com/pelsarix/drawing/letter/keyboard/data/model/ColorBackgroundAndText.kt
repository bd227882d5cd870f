/*
 * Holds one selectable color choice that is read from JSON, where the hex value sits under the key
 * color_hex. It is passed between Android components as a Parcelable.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ColorBackgroundAndText(
    val id: String,
    @Json(name = "color_hex") val color: String,
    var isSelect: Boolean = false
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: id, color, then the flag as an int,
     * where any nonzero value means true. A null string throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(color)
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorBackgroundAndText> {
        override fun createFromParcel(parcel: Parcel): ColorBackgroundAndText {
            return ColorBackgroundAndText(parcel)
        }

        override fun newArray(size: Int): Array<ColorBackgroundAndText?> {
            return arrayOfNulls(size)
        }
    }
}
