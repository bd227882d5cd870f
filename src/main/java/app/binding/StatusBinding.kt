/*
 * Holds a root view and its action TextView, both passed in by the creator.
 */
package app.binding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

class StatusBinding(
    private val rootView: View,
    val btnAction: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView
}
