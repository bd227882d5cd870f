/*
 * Describes one customization image option, read from JSON through the keys image_item and
 * is_lock. It carries a selected flag and a lock flag, and both travel through a Parcel as 1 or 0.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class CustomizeItem(
    val id: String,
    @Json(name = "image_item") val imageItem: String,
    var isSelect: Boolean = false,
    @Json(name = "is_lock") var isLock: Boolean
) : Parcelable {
    /**
     * This must follow the order used in writeToParcel: id, imageItem, isSelect, then isLock.
     * Swapping the two int reads would quietly exchange the flags, because both are stored the
     * same way.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imageItem)
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeInt(if(isLock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomizeItem> {
        override fun createFromParcel(parcel: Parcel): CustomizeItem {
            return CustomizeItem(parcel)
        }

        override fun newArray(size: Int): Array<CustomizeItem?> {
            return arrayOfNulls(size)
        }
    }
}
