package com.norridor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One onboarding page: its kind ("image", "video", "advertisement"), title string, media resource,
 * the layout that shows it, and the native ad template shown under it.
 */
@Parcelize
data class OnboardingItem(
    val type: String,
    val title: Int = 0,
    val mediaUrl: Int = 0,
    val layoutId: Int,
    val nativeAdsLayoutRes: Int? = null
) : Parcelable
