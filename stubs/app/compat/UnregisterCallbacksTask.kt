// Stand-in for an AndroidX core internal (unregisters lifecycle callbacks).
package app.compat

import android.app.Application

class UnregisterCallbacksTask(private val application: Application, private val callbacks: Application.ActivityLifecycleCallbacks) : Runnable {
    override fun run() { application.unregisterActivityLifecycleCallbacks(callbacks) }
}
