package com.pelsarix.drawing.letter.keyboard.data.model.config

import json.JsonName

/**
 * Both flags are false unless set, and a null value is allowed and kept apart from false.
 */
data class ConfigEnableFeature(
    @JsonName(name = "onboarding") val onboarding: Boolean? = false,
    @JsonName(name = "language") val language: Boolean? = false,

    )
