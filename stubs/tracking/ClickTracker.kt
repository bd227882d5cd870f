// Stand-in for a Facebook SDK internal (click tracker).
package tracking

import android.view.View

open class ClickTracker {
    companion object {
        @JvmField val trackedViews = HashSet<Int>()
        @JvmStatic fun attach(view: View, root: View, activityName: String) {}
    }
}
