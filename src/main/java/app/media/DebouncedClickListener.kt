/*
 * Wraps a click action and drops any click that arrives under 500 ms after the last accepted one;
 * taps at 1000, 1300 and 1600 ms run the action twice.
 */
package app.media

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(val action: ((view: View)->Unit)) :
    View.OnClickListener {
    var lastClickTime: Long = 0L

    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < 500) {
            return // Ignore this click - too soon after last one
        }
        lastClickTime = currentTime
        action.invoke(view)
    }
}
