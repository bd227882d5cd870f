/*
 * Caches one loaded native ad per AdMob ad unit. Every call maps the placement key to its unit id
 * through the current ad config. loadNative fills the cache from the SDK's native-ad callback, and
 * isReady only checks the cache.
 */
package ads.preload.interstitial

import adapi.NativeAdHolder
import android.app.Activity
import android.content.Context
import app.ads.config.AdConfigLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Loaded native ads, keyed by the adUnitId of their placement, so placements sharing a unit share
 * one ad. A show removes the ad from the cache.
 */
class NativeAdCache(val context: Context) {
    val adCache = HashMap<String, NativeAdHolder>()

    private fun adUnitIdOf(key: String): String? =
        AdConfigLoader.Factory.getInstance(context).loadConfig()?.placements?.get(key)?.adUnitId

    /**
     * Returns false when the config, the placement or its unit id is missing, not only when
     * nothing is cached.
     */
    fun isReady(key: String): Boolean = adUnitIdOf(key)?.let { adCache.containsKey(it) } ?: false

    /** onDone runs once the load ends, loaded or not, and at once when there is nothing to load. */
    fun loadNative(activity: Activity, key: String, onDone: Runnable?) {
        val loader = AdConfigLoader.Factory.getInstance(context)
        val placement = loader.loadConfig()?.placements?.get(key)
        val adUnitId = placement?.adUnitId ?: ""
        // Any of these skips the request: ads are off, there is no such placement, the placement
        // is disabled, or its unit is already cached.
        if (!loader.isAdsEnabled() || placement == null || !placement.enabled || adCache.containsKey(adUnitId)) {
            onDone?.run()
            return
        }
        // A later ad for the same unit replaces the stored one.
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { adCache[adUnitId] = NativeAdHolder(it) }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    onDone?.run()
                }

                // A failed load also calls onDone, so a caller waiting on it still goes on.
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onDone?.run()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
