/*
 * Lists onboarding languages in declaration order, ENGLISH first; each code is two lowercase
 * letters.
 */
package com.norridor.data.model

/**
 * The languages the onboarding language step offers, by their locale codes.
 */
enum class Language(val countryCode: String) {
    ENGLISH("en"),
    SPANISH("es"),
    VIETNAMESE("vi"),
    INDONESIA("in"),
    FRANCAIS("fr"),
    DEUTSCH("de"),
    NETHERLANDS("nl"),
    ROMANIA("ro")
}
