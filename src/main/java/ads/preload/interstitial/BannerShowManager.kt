/*
 * Fills a container with a banner ad by walking a caller-owned list of ad units. The first enabled
 * unit is built as an ADMOB banner. If it fails to load, BannerShowCallback removes that unit from
 * the list and calls showBanner again, optionally after a delay. Once the list is empty, a cached
 * native ad from an enabled, ready backup placement is shown instead. Every dead end hides the
 * container and reports onAdFailed, and the list is changed in place, so the caller's list shrinks
 * as units fail.
 */
package ads.preload.interstitial

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.config.AdConfigLoader
import app.ads.config.AdUnit
import com.braly.ads.NativeAdView
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import banner.BannerAdFactory
import adapi.BannerAdCallback
import adapi.NativeAdHolder

/**
 * Manager hiển thị banner với retry và backup logic
 */
internal class BannerShowManager(
    nativeManagement: NativeAdCache,
    private val preloadBannerManagement: PreloadBannerManager
) {
    /**
     * Only its nativeManagement is used, as the cache for backup native ads; the placement lookup
     * goes through the companion function.
     */
    private val backupResolver = BackupNativeResolver(nativeManagement)

    // Listener retry nếu banner fail
    private class BannerShowCallback(
        private val listener: BannerAdCallback?,
        private val activity: Activity,
        private val adList: MutableList<AdUnit>,
        private val ad: AdUnit,
        private val manager: BannerShowManager,
        private val placementKey: String?,
        private val placementName: String?,
        private val container: ViewGroup
    ) : BannerAdCallback {
        // Success is passed straight to the listener; only failure leads to a retry.
        override fun onAdShown(view: View?) {
            listener?.onAdShown(view)
        }

        // The wait is the configured retryDelay plus a random 0–499 ms, so retryDelay 1000 waits
        // 1000–1499 ms. In both branches the failed unit is removed before showBanner runs again,
        // so the next call moves to the following enabled unit and the recursion stops when the
        // list runs out.
        override fun onAdFailed() {
            // The activity must be an AppCompatActivity, because this cast throws otherwise; the
            // delayed retry runs in its lifecycleScope and is cancelled if the activity is
            // destroyed first.
            val lifecycleOwner = activity as AppCompatActivity?
            if (AdConfigLoader.instance == null) {
                AdConfigLoader.instance = AdConfigLoader(activity)
            }
            val loader = AdConfigLoader.instance!!
            // A missing config or timing section counts as zero delay, which takes the immediate
            // branch.
            val retryDelayMs = loader.loadConfig()?.timing?.retryDelay ?: 0

            if (retryDelayMs > 0) {
                // retry sau delay
                lifecycleOwner?.lifecycleScope?.launch {
                    val delayTime = Random.nextInt(500) + retryDelayMs
                    delay(delayTime.toLong())
                    adList.remove(ad)
                    manager.showBanner(
                        activity = activity,
                        placementKey = placementKey,
                        placementName = placementName,
                        adList = adList,
                        container = container,
                        listener = listener
                    )
                }
            } else {
                // không delay, gọi luôn
                adList.remove(ad)
                manager.showBanner(
                    activity = activity,
                    placementKey = placementKey,
                    placementName = placementName,
                    adList = adList,
                    container = container,
                    listener = listener
                )
            }
        }
    }

    /**
     * The backup native branch is taken only when the list is already empty and a backup key
     * resolves; in every other case the list is searched for an enabled unit.
     */
    fun showBanner(
        activity: Activity,
        placementKey: String?,
        placementName: String?,
        adList: MutableList<AdUnit>,
        container: ViewGroup,
        listener: BannerAdCallback?
    ) {
        // Nếu không có ad, check backup native
        if (adList.isEmpty() && BackupNativeResolver.findBackupPlacement(
                activity,
                placementKey
            ) != null
        ) {
            Log.d("TAG::", "start show backup native ")
            // Repeats the lookup to get the key itself; a null result ends with the same
            // hide-and-fail as the checks below.
            val backupKey = BackupNativeResolver.findBackupPlacement(activity, placementKey)
            if (backupKey == null) {
                container.visibility = View.GONE
                listener?.onAdFailed()
                Log.d("TAG::", " show backup native No ads available")
                return
            }

            val adManager = backupResolver.nativeManagement

            // When the cache reports the backup placement as not ready, the container is hidden
            // and failure is reported before any config is read.
            if (!adManager.isReady(backupKey)) {
                container.visibility = View.GONE
                listener?.onAdFailed()
                Log.d("TAG::", " show backup native No ads available")
                return
            }

            // Lấy native đã cache của backup placement rồi load lại cho lần sau
            if (AdConfigLoader.instance == null) {
                AdConfigLoader.instance = AdConfigLoader(adManager.context)
            }
            val backupLoader = AdConfigLoader.instance!!
            val backupPlacement = backupLoader.loadConfig()?.placements?.get(backupKey)
            // A disabled or absent backup placement yields no holder. Otherwise the cached holder
            // for its adUnitId is taken out of the cache, and a fresh load for the same placement
            // starts, so a later backup show has an ad while this one is used.
            val enabled = backupPlacement?.enabled ?: false
            val adUnitId = backupPlacement?.adUnitId ?: ""
            val unit: NativeAdHolder? = if (!enabled) {
                null
            } else {
                val cache = adManager.adCache
                // Removing the holder means this native ad cannot be served from the cache a
                // second time.
                val cached = if (cache.containsKey(adUnitId)) cache.remove(adUnitId) else null
                adManager.loadNative(activity, backupKey, null)
                cached
            }
            if (unit == null) {
                container.visibility = View.GONE
                listener?.onAdFailed()
                Log.d("TAG::", " show backup native No ads available")
                return
            }

            // The order matters: the view is set up, made the container's only child, and bound
            // with the backup placement's config before the holder is asked to show into it.
            val view = NativeAdView(activity)
            view.setup(activity, null)
            if (AdConfigLoader.instance == null) {
                AdConfigLoader.instance = AdConfigLoader(activity)
            }
            val placementConfig = AdConfigLoader.instance!!.loadConfig()?.let { config ->
                config.placements?.get(backupKey)
            }

            container.visibility = View.VISIBLE
            container.removeAllViews()
            container.addView(view)
            view.bind(placementConfig, null)
            unit.show(view)
            // On this path the listener gets null instead of the native view.
            listener?.onAdShown(null)
            Log.d("TAG::", " show backup native success")
            return
        }

        // Lấy banner ready đầu tiên
        val ad = adList.firstOrNull { it.enabled } ?: run {
            container.visibility = View.GONE
            listener?.onAdFailed()
            return
        }

        // Only ADMOB units get a factory; any other type ends the call with onAdFailed without
        // trying the next unit.
        val providerType = FullScreenAdType.fromName(ad.type)
        val factory = if (providerType == FullScreenAdType.ADMOB) BannerAdFactory.create(ad) else null

        if (factory == null) {
            container.visibility = View.GONE
            listener?.onAdFailed()
            return
        }

        // tạo banner view
        val bannerCallback = BannerShowCallback(
            listener = listener,
            activity = activity,
            adList = adList,
            ad = ad,
            manager = this,
            placementKey = placementKey,
            placementName = placementName,
            container = container
        )

        // A collapsible unit at top or bottom passes that position to the factory; any other
        // combination passes null, so position "top" with collapsible false gives null.
        val view: com.google.android.gms.ads.AdView? = if ((ad.position == "top" || ad.position == "bottom")
            && ad.collapsible
        ) {
            factory.createView(activity, bannerCallback, ad.position)
        } else {
            factory.createView(activity, bannerCallback, null)
        }

        // The banner view is added without clearing the container or changing its visibility; load
        // results then reach the listener only through bannerCallback.
        view?.let {
            container.addView(view)
        }
    }
}
