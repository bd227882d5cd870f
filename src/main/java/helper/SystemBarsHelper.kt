/*
 * Sets light status and navigation bars through the decor view's system UI flags. Both methods
 * overwrite every flag, so any other flag set earlier is cleared.
 */
package helper

import android.app.Activity
import android.view.View

/** Light system bars for screens with a light header; restore gives the default bars back. */
object SystemBarsHelper {
    fun applyTo(activity: Activity) {
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }

    fun restore(activity: Activity) {
        activity.window.decorView.systemUiVisibility = 0
    }
}
