/*
 * Describes one category entry read from JSON through Moshi, with snake_case keys mapped by @Json.
 * It also moves between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel handle the id followed by seven strings in the same order.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CategoryLanguage(
    val id: Int,
    @Json(name = "name_category") val nameCategory: String,
    @Json(name = "image_category") val imageCategory: String,
    @Json(name = "image_category_v2") val imageCategoryV2: String,
    @Json(name = "color_background") val colorBackground: String = "",
    @Json(name = "des_category") val desCategory: String = "",
    @Json(name = "tracking") val tracking: String,
    @Json(name = "type") val type: String = TypeCategory.FLOWER.nameType
): Parcelable {
    /**
     * The write order must match the read order in Creator field by field. Swapping two strings
     * would silently put values in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(nameCategory)
        parcel.writeString(imageCategory)
        parcel.writeString(imageCategoryV2)
        parcel.writeString(colorBackground)
        parcel.writeString(desCategory)
        parcel.writeString(tracking)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryLanguage> = Creator()

        fun empty(): CategoryLanguage {
            // Passes seven arguments, so type falls back to the FLOWER default while every other
            // string is empty.
            return CategoryLanguage(0, "", "", "", "", "", "")
        }
    }

    class Creator : Parcelable.Creator<CategoryLanguage> {
        /**
         * Every string field is non-null when written. A null read from a malformed parcel makes
         * the !! assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): CategoryLanguage {
            return CategoryLanguage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CategoryLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
