/*
 * Creates an engine object on each call: kind 0 gives a PreloadBannerManager, and any other kind a
 * NativeBackupManager once the shared AdConfigLoader exists.
 */
package ads.preload.interstitial

import app.ads.config.AdConfigLoader
import android.content.Context

internal class EngineFactory(
    private val context: Context,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> PreloadBannerManager(context)
            else -> {
                val backupManager = NativeBackupManager()
                // The loader singleton is created from this context only on the first such call;
                // later calls reuse it.
                if (AdConfigLoader.instance == null) {
                    AdConfigLoader.instance = AdConfigLoader(context)
                }

                AdConfigLoader.instance!!
                backupManager
            }
        }
    }
}
