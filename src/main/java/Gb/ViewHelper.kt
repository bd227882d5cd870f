/*
 * Hides a view with GONE, so it also gives up its layout space.
 */
package Gb

import android.view.View

/** View helper of the onboarding module. */
object ViewHelper {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
