// Stand-in for an SDK internal (dispatcher with a queue).
package dispatch

import android.os.Handler
import android.os.Looper

open class Dispatcher { @JvmField val queue = Handler(Looper.getMainLooper()) }
