/*
 * Wraps a title TextView with its ConstraintLayout root; LanguageBinding nests it as titleBlock.
 */
package U2

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class TitleBinding(private val rootView: ConstraintLayout, val title: TextView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
