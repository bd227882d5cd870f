/*
 * A touch listener whose behaviour is chosen by dispatch type. Type 0 feeds events to a touch
 * host's gesture detector. Other types pass the target, view and event to static handlers and
 * return their result.
 */
package ad.session

import android.view.MotionEvent
import android.view.View
import com.inmobi.ads.rendering.InMobiAdActivity
import com.inmobi.media.m3_2

class TouchDispatcher(private val target: Any?, private val dispatchType: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (dispatchType) {
            0 -> {
                val host = target as TouchHost?
                if (host != null) {
                    host.gestureDetector.onTouchEvent(event!!)
                }
                // Returns true only for ACTION_MOVE, even with a null host; a null event throws at
                // !!.
                event!!.action == MotionEvent.ACTION_MOVE
            }
            1 -> InMobiAdActivity.c(target as InMobiAdActivity?, v, event)
            else -> m3_2.b(target as m3_2?, v, event)
        }
    }
}
