package startup

import android.app.Activity
import configloader.RemoteConfigLoader
import splash.SplashAdCallback

/**
 * Continues the splash once Remote Config is settled: starts the ads, then the splash ad.
 */
class StartupTask(
    private val configLoader: RemoteConfigLoader,
    private val startupManager: StartupManager,
    private val activity: Activity,
    private val splashAdCallback: SplashAdCallback
) : RemoteConfigLoader.Listener {
    override fun onConfigLoaded(fetched: Boolean) {
        configLoader.handler.listener = null
        if (activity.isFinishing) return
        startupManager.start(splashAdCallback)
    }
}
