/*
 * Holds a screen's banner, back button, list and title views, passed in by its creator, and
 * exposes the root as a ConstraintLayout.
 */
package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FragmentCategoryBinding(
    private val rootView: ConstraintLayout,
    val banner: LinearLayout,
    val backButton: ImageView,
    val recyclerView: RecyclerView,
    val titleLayout: FrameLayout,
    val titleText: TextView
) : ViewBinding {
    /**
     * The return type narrows ViewBinding's View, so callers get a ConstraintLayout without a
     * cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
