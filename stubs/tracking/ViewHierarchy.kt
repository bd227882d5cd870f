// Stand-in for a Facebook SDK internal (view hierarchy).
package tracking

import android.view.View

object ViewHierarchy {
    @JvmStatic fun collectViews(root: View): List<View> = listOf(root)
    /**
     * Always empty here; the Facebook SDK returns the text that text views and similar widgets
     * show.
     */
    @JvmStatic fun getText(view: View): String = ""
}
