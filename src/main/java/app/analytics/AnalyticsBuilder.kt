/*
 * A builder whose build and tracker calls return the same instance, so a chain ends at logEvent.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Builds the screen-view tracker; the tracker sends each event to Firebase Analytics.
 */
class AnalyticsBuilder(private val context: Context) {
    fun build(): AnalyticsBuilder = this

    fun tracker(): AnalyticsBuilder = this

    /**
     * Takes the bundle first and the name second, the reverse of Firebase's own order.
     */
    fun logEvent(params: Bundle, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
