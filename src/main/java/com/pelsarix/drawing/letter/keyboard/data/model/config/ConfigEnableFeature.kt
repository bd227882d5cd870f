/*
 * Moshi-parsed feature switches for onboarding and language, each nullable and defaulting to
 * false.
 */
package com.pelsarix.drawing.letter.keyboard.data.model.config

import com.squareup.moshi.Json

data class ConfigEnableFeature(
    @Json(name = "onboarding") val onboarding: Boolean? = false,
    @Json(name = "language") val language: Boolean? = false,

    )
