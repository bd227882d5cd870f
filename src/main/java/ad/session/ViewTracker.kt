/*
 * Bundles what pre-draw tracking needs: a weak reference to the view tree observer, its listener,
 * the target web view and a coroutine job.
 */
package ad.session

import android.view.ViewTreeObserver
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference

/** Watches the ad view's pre-draw passes for the OM tracker. */
class ViewTracker(
    val view: WeakReference<ViewTreeObserver>,
    val listener: ViewTreeObserver.OnPreDrawListener,
    var target: BaseWebView?
) {
    var job: Job? = null
}
