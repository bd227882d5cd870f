// Stand-in for an SDK internal (event action).
package analytics

import android.os.Bundle

open class EventAction(@JvmField val data: Bundle?, @JvmField val kind: Int)
