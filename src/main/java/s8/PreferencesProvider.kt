/*
 * Exposes the private norridor_prefs SharedPreferences file together with the context used to open
 * it.
 */
package s8

import android.content.Context
import android.content.SharedPreferences

/** The onboarding module's own preferences file. */
class PreferencesProvider(val context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("norridor_prefs", Context.MODE_PRIVATE)
}
