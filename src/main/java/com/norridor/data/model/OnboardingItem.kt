package com.norridor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One onboarding page: its kind ("image", "video", "advertisement"), title string, media resource
 * and the layout that shows it.
 */
@Parcelize
data class OnboardingItem(
    val type: String,
    val title: Int,
    val mediaUrl: Int,
    val layoutId: Int
) : Parcelable
