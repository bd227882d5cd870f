/*
 * Stores whether the debug screen shows native view bounds: checking the radio button with one
 * fixed id writes true to pref_show_native_view_bound, and any other choice writes false.
 */
package ads.preload.interstitial

import android.widget.RadioGroup
import com.braly.ads.ads.BralyConfigDebuggerActivity

class NativeViewToggleListener(private val activity: BralyConfigDebuggerActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == 2131362786) {
            activity.debugPrefs.value.prefs.value.edit()
                .putBoolean("pref_show_native_view_bound", true).apply()
        } else {
            activity.debugPrefs.value.prefs.value.edit()
                .putBoolean("pref_show_native_view_bound", false).apply()
        }
    }
}
