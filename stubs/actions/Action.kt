// Stand-in for an SDK internal (queued action).
package actions

import dispatch.Dispatcher

open class Action(@JvmField val dispatcher: Dispatcher, @JvmField val kind: Int) : Runnable { override fun run() {} }
