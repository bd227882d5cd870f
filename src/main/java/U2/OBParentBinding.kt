/*
 * Wraps a ConstraintLayout root as a ViewBinding with no child views.
 */
package U2

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class OBParentBinding(private val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
