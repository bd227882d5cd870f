package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so a reward can be passed inside an Intent or Bundle.
 */
@Parcelize
data class UnlockReward(val nameItem: String, val type : String) : Parcelable
