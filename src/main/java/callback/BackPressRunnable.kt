/*
 * Runnable run on system back that navigates for one kind code only.
 */
package callback

import androidx.fragment.app.Fragment
import app.keyboard.popBackStackTo
import com.pelsarix.drawing.letter.keyboard.R

/** System back on a screen; kind 17 (feedback) goes back to the settings screen. */
class BackPressRunnable(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        // Any other kind makes run do nothing.
        if (kind == 17) fragment.popBackStackTo(R.id.settingFragment)
    }
}
