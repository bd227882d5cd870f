/*
 * Opens the private preferences file named by the package name plus "_preferences", which is the
 * name PreferenceManager gives its default file.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The default preferences, where the UMP SDK writes the IAB TCF strings. */
object PreferenceStore {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
