package startup

import ads.preload.interstitial.AdManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

/**
 * Starts the ad layer once per process and loads the splash interstitial.
 */
class StartupManager(context: Context) {
    private val context = context.applicationContext

    fun start(activity: Activity, onReady: Runnable) {
        AdManager.getInstance(context).preloader.load(activity, "splash") { onReady.run() }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: StartupManager? = null
    }
}
