// Stand-in for an AndroidX core internal (activity recreator); finds no hidden methods, so callers recreate plainly.
package app.compat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreateHelper {
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Always null in this stub, whereas the AndroidX recreator looks this method up by reflection
     * on API 26 and 27.
     */
    @JvmField val relaunchMethod: Method? = null
    @JvmField val stopMethodTwoParams: Method? = null
    @JvmField val stopMethodThreeParams: Method? = null
    @JvmField val tokenField: Field = Activity::class.java.getDeclaredField("mToken")
    @JvmField val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread")
    open class LifecycleCheckCallbacks(@JvmField val activity: Activity) : Application.ActivityLifecycleCallbacks {
        @JvmField var token: Any? = null
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {}
    }
}
