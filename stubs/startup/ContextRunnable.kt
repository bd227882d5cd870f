// Stand-in for an SDK internal (background start-up step on a context).
package startup

import android.content.Context

open class ContextRunnable(@JvmField val context: Context, @JvmField val kind: Int) : Runnable { override fun run() {} }
