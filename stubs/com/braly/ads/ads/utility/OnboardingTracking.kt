// Stand-in for the Braly ads SDK's onboarding tracking: it remembers the type of the page shown.
package com.braly.ads.ads.utility

class OnboardingTracking {
    val pageTracker = PageTracker()

    class PageTracker {
        var currentPage: String? = null

        fun setPage(type: String) {
            currentPage = type
        }
    }
}
