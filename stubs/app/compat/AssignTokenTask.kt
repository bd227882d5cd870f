// Stand-in for an AndroidX core internal (assigns the relaunch token).
package app.compat

class AssignTokenTask(private val callbacks: ActivityRecreateHelper.LifecycleCheckCallbacks, private val token: Any) : Runnable {
    override fun run() { callbacks.token = token }
}
