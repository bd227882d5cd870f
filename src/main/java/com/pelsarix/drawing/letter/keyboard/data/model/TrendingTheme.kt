/*
 * A Parcelable theme record whose fields all default to zero or empty strings, so a no-argument
 * constructor exists.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrendingTheme(
    val id : Int = 0,
    val cover : String = "",
    val thumbnail : String = "",
    val background : String = "",
    val type : String = "",
    val category : String = "",
) : Parcelable
