/*
 * Carries one onboarding page's id, text and media address as a Parcelable value.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class OnBoardingScreen(
    val id : Int,
    val title : String,
    val des : String,
    val url : String,
    val type : String = TypeOnboarding.IMAGE.type,
) : Parcelable
