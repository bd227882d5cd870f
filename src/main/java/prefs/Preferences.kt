/*
 * Wraps the private pelsarix_prefs file and stores the language id as an int.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file: onboarding flags, the chosen app language and settings.
 */
class Preferences(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("pelsarix_prefs", Context.MODE_PRIVATE)

    /** Id of the app language in Language's list; 0 (English) until the user picks one. */
    fun getIdLanguage(): Int = sharedPreferences.getInt("id_language", 0)

    fun setIdLanguage(id: Int) {
        // apply writes to memory at once and to disk in the background, so a read right after this
        // sees the new id.
        sharedPreferences.edit().putInt("id_language", id).apply()
    }
}
