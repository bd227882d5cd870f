/*
 * A Room row of the collection table, keyed by id with a non-null path column. It can also be
 * parcelled as an Int followed by a String.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id has no autoGenerate, so callers must supply unique ids. A duplicate id is handled by the
 * DAO's conflict strategy.
 */
@Entity(tableName = "collection")
data class CollectionCreate(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "path") val path: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollectionCreate> = Creator()

        fun empty(): CollectionCreate {
            return CollectionCreate(0, "")
        }
    }

    class Creator : Parcelable.Creator<CollectionCreate> {
        /**
         * Reads the fields in the order writeToParcel wrote them. A null path read from the parcel
         * throws at !!.
         */
        override fun createFromParcel(parcel: Parcel): CollectionCreate {
            return CollectionCreate(
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CollectionCreate?> {
            return arrayOfNulls(size)
        }
    }
}
