/*
 * Holds a screen's banner, back button, action layout, list and toolbar title. All are passed in
 * by the creator, and the root is returned as a ConstraintLayout.
 */
package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FragmentListCategoryBinding(
    private val rootView: ConstraintLayout,
    val banner: LinearLayout,
    val btnBack: ImageView,
    val layoutAction: ConstraintLayout,
    val recyclerView: RecyclerView,
    val layoutToolbar: FrameLayout,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
