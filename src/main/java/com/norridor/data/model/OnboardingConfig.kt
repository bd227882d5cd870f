package com.norridor.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the onboarding flow shows: the language step's choices, the page layouts (content pages
 * and native-ad pages), the pages, and the native ad template of the language step.
 */
@Parcelize
data class OnboardingConfig(
    val languages: List<Language>,
    val pageLayoutId: Int,
    val nativePageLayoutId: Int,
    val items: List<OnboardingItem>,
    val title: String?,
    val subtitle: String?,
    val nativeLayoutId: Int?,
    val backAllowed: Boolean
) : Parcelable
