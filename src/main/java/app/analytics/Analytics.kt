/*
 * Sends named events to Firebase Analytics, from Java through the static overloads or from Kotlin
 * through a Context extension that forwards here.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's one analytics entry point: every event goes to Firebase Analytics with its
 * parameters as strings.
 */
object Analytics {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context, name: String, params: Map<String, Any?>? = null) {
        val bundle = Bundle()
        // Each value becomes its toString text, so 3 is logged as "3"; a null value is stored as a
        // null string, and a null map sends an empty bundle.
        params?.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle)
    }
}

fun Context.logEvent(name: String, params: Map<String, Any?>? = null) = Analytics.logEvent(this, name, params)
