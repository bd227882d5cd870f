/*
 * The onboarding adapter checks "advertisement" literally; every other type gets a content page.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

/** The kinds of onboarding page; type is the `type` text of the onboarding list. */
enum class TypeOnboarding(val type: String) {
    IMAGE("image"),
    VIDEO("video"),
    ADVERTISEMENT("advertisement")
}
