/*
 * Groups the categories of one language, with the list read from the list_category JSON key. As a
 * Parcelable, it writes the language, then the list size, then each category through that
 * category's own writeToParcel.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CategoryLanguageWithLanguage(
    val language: String,
    @Json(name = "list_category") val listCategory: List<CategoryLanguage>
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        // The reader relies on this count to know how many categories follow. For example, two
        // items give the language, the number 2, then two category records.
        parcel.writeInt(listCategory.size)
        listCategory.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up on
     * Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<CategoryLanguageWithLanguage> {
        override fun createFromParcel(parcel: Parcel): CategoryLanguageWithLanguage {
            val language = parcel.readString()!!
            val size = parcel.readInt()
            // Elements are written one after another without per-item markers
            val listCategory = ArrayList<CategoryLanguage>(size)
            // A size of 0 reads no records and returns an empty list.
            repeat(size) {
                listCategory.add(CategoryLanguage.CREATOR.createFromParcel(parcel))
            }
            return CategoryLanguageWithLanguage(language, listCategory)
        }

        override fun newArray(size: Int): Array<CategoryLanguageWithLanguage?> {
            return arrayOfNulls(size)
        }
    }
}
