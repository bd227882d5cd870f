package Gb

import android.view.View

/** View helper of the onboarding module. */
object Log2 {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
