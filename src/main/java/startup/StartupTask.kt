/*
 * Remote Config listener. Once the config settles, it detaches itself from the loader's handler
 * and, if the activity is not finishing, starts StartupManager with the splash callback. After a
 * successful fetch it first runs AdsConfigTask, which is handed that start action.
 */
package startup

import androidx.fragment.app.FragmentActivity
import app.ads.config.AdConfigLoader
import app.ads.config.AdsConfigTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import configloader.RemoteConfigLoader
import splash.SplashAdCallback

/**
 * Continues the splash once Remote Config is settled: merges the remote ad config, starts the
 * ads, then the splash ad.
 */
class StartupTask(
    private val configLoader: RemoteConfigLoader,
    private val startupManager: StartupManager,
    private val activity: FragmentActivity,
    private val splashAdCallback: SplashAdCallback
) : RemoteConfigLoader.Listener {
    override fun onConfigLoaded(fetched: Boolean) {
        // The listener is cleared before anything else, so later results no longer reach it.
        configLoader.handler.listener = null
        if (activity.isFinishing) return
        val start = Runnable { startupManager.start(activity, splashAdCallback) }
        if (fetched) {
            AdsConfigTask(FirebaseRemoteConfig.getInstance(), AdConfigLoader.Factory.getInstance(activity), activity, start).run()
        } else {
            start.run()
        }
    }
}
