/*
 * Writes errors to the Android log under the OMSDK tag.
 */
package ad.session

import android.util.Log

/** Log of the OM session helpers. */
object OmLogger {
    fun e(message: String) {
        Log.e("OMSDK", message)
    }
}
