/*
 * Picks a backup native placement key from the loaded ad config. It first tries the placement's
 * own backupKey if that placement is enabled, then the global native_banner_backup placement if
 * enabled, and otherwise returns null. The nativeManagement cache is kept here so
 * BannerShowManager can reach backup native ads.
 */
package ads.preload.interstitial

import android.content.Context
import app.ads.config.AdConfigLoader

/**
 * Resolver tìm backup placement cho native
 */
internal class BackupNativeResolver(val nativeManagement: NativeAdCache) {

    companion object {
        fun findBackupPlacement(context: Context, placementKey: String?): String? {
            // Creates the shared config loader on first use, so the lookup below never runs
            // without one.
            if (AdConfigLoader.instance == null) {
                AdConfigLoader.instance = AdConfigLoader(context)
            }
            val loader = AdConfigLoader.instance!!
            val config = loader.loadConfig()
            val placement = config?.placements?.get(placementKey)
            placement?.backupKey?.let { backupKey ->
                val backupPlacement = config?.placements?.get(backupKey)
                if (backupPlacement?.enabled == true) return backupKey
            }
            val globalBackupKey = "native_banner_backup"
            config?.placements?.get(globalBackupKey)?.let {
                if (it.enabled) return globalBackupKey
            }
            return null
        }
    }
}
