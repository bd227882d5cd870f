// Stand-in for an SDK internal (event host fragment).
package analytics

import android.os.Bundle

open class HostFragment {
    open class Listeners { open fun release() {} }
    @JvmField val listeners = Listeners()
    open fun createEventData(): Bundle = Bundle()
    open fun sendEvent(data: Bundle, code: Int, action: EventAction) {}
}
