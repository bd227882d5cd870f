// Stand-in for a Facebook SDK internal (view tracker).
package tracking

import android.app.Activity
import java.lang.ref.WeakReference

open class ViewTracker(activity: Activity?) {
    @JvmField val activityRef = WeakReference(activity)
    companion object { @JvmField val instances = HashMap<Int, ViewTracker>() }
}
