/*
 * Gives the app one shared AdManager, created by getInstance with the first context it gets. The
 * constructor sets up the native backup engine, the config loader, a lazy interstitial presenter
 * and an AdsStarter for native ads and banners. Each call looks up the placement again by key.
 * Placements with a unitKey load as interstitials and the others as native ads. The rewarded flow
 * keeps one RewardedAd in a field: loadReward fills it and showReward empties it.
 */
package ads.preload.interstitial

import adapi.BannerAdCallback
import ads.AdsCore
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ads.config.AdConfigLoader
import app.ads.config.Placement
import com.braly.ads.NativeAdView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import prefs.PreferenceStore
import statistics.AdStatistics

/**
 * The app's ad facade: screens load and show interstitial, banner, native and rewarded ads and
 * reach consent through the one shared instance. Placements and units come from the ad config.
 */
class AdManager(context: Context) {
    // Kind 1 makes sure the shared AdConfigLoader exists before anything reads the config.
    private val nativeBackup = EngineFactory(context, 1).invoke() as NativeBackupManager

    private val configLoader = AdConfigLoader.Factory.getInstance(context)

    /**
     * The lazy delays creating the interstitial presenter until the first interstitial call.
     */
    private val interstitials = lazy(PresenterFactory(context, 0))

    private val starter = AdsStarter(NativeAdCache(context), EngineFactory(context, 0).invoke() as PreloadBannerManager)

    val adsSettings: NativeAdCache get() = starter.settings

    val consentUtils: ConsentUtils by lazy { SupplierFactory(0).invoke() as ConsentUtils }

    /**
     * The cast runs on every access, so the lazy must produce a PreloadInterstitialManager.
     */
    private val interstitialManager: PreloadInterstitialManager
        get() = interstitials.value as PreloadInterstitialManager

    /**
     * Holds at most one loaded rewarded ad: loadReward does nothing while one is held, and
     * showReward clears it before showing.
     */
    private var rewardedAd: RewardedAd? = null

    /** Loads a placement: interstitial units when it names a unitKey, else its native ad. */
    val preloader = AdListenerHolder { activity, key, done ->
        if (placement(key)?.unitKey.isNullOrEmpty()) adsSettings.loadNative(activity, key, done)
        else interstitialManager.load(activity, key, done)
    }

    /**
     * The AdListenerHolder bound to loadReward is created on first use.
     */
    val rewardLoader: Lazy<AdListenerHolder> = lazy { AdListenerHolder(::loadReward) }

    val nativeAdLoader = NativeLoader()

    val isRewardReady: Boolean
        get() = rewardedAd != null

    /**
     * Reads the config on every call; a null config or a missing key gives null.
     */
    private fun placement(key: String): Placement? = configLoader.loadConfig()?.placements?.get(key)

    /**
     * Ads must be on globally and the placement's enabled flag must be true; a missing placement
     * counts as disabled.
     */
    fun isPlacementEnabled(key: String): Boolean = configLoader.isAdsEnabled() && placement(key)?.enabled == true

    fun isAdEnabled(key: String): Boolean = isPlacementEnabled(key)

    /**
     * True when either the interstitial manager or the native cache holds the key; the aliases
     * below all make this same check.
     */
    fun isReady(key: String): Boolean = interstitialManager.isLoaded(key) || adsSettings.isReady(key)

    fun isPreloaded(key: String): Boolean = isReady(key)

    fun isAdReady(key: String): Boolean = isReady(key)

    fun isNativeLoaded(key: String): Boolean = isReady(key)

    fun isAvailable(key: String): Boolean = isReady(key)

    fun isAdLoaded(key: String): Boolean = isReady(key)

    fun resume(activity: Activity) {
        // Lets the app-open ad loader run again.
        AdsCore.getInstance(activity).appOpenAdLoader.paused = false
    }

    /** After a full-screen ad closes, the backup interstitial is loaded again. */
    fun reloadAd(activity: Activity) {
        interstitialManager.load(activity, "full_backup", null)
    }

    /** Shows the cached native ad of the placement and loads the next one; with none, the view hides. */
    fun showNativeAd(fragment: Fragment, view: NativeAdView, key: String) {
        val activity = fragment.activity ?: return
        // remove takes the ad out of the cache, so each cached native ad is shown once. A missing
        // placement or unit id hides the view.
        val holder = placement(key)?.adUnitId?.let { adsSettings.adCache.remove(it) }
        if (holder == null) {
            view.visibility = View.GONE
            return
        }
        view.setup(activity, null)
        view.bind(placement(key), null)
        holder.show(view)
        // Loads the next ad into the cache right after showing, with no completion callback.
        adsSettings.loadNative(activity, key, null)
    }

    fun showNative(fragment: Fragment, view: NativeAdView, key: String) = showNativeAd(fragment, view, key)

    /** The fallback of a screen's native ad is the banner placement it names, shown in the given container. */
    fun showFallbackNative(activity: Activity, layout: ViewGroup, key: String, listener: AdListenerHolder.Listener?) {
        // The listener is not used. The container is made visible first, and showBanner may hide
        // it again when the placement is off.
        layout.visibility = View.VISIBLE
        showBanner(activity, layout, key, null)
    }

    /** Shows the placement's banner units in turn; the container hides when the placement is off. */
    fun showBanner(activity: Activity, container: ViewGroup, key: String, listener: BannerAdCallback?) {
        // The unit list is found through the placement's unitKey. Example: a disabled placement,
        // or one without units, hides the container and calls onAdFailed.
        val units = placement(key)?.unitKey?.let { configLoader.loadConfig()?.adUnits?.get(it) }
        if (!isPlacementEnabled(key) || units == null) {
            container.visibility = View.GONE
            listener?.onAdFailed()
            return
        }
        // The banner manager gets its own copy of the unit list, and the key is passed twice.
        starter.bannerShowManager.value.showBanner(activity, key, key, ArrayList(units), container, listener)
    }

    fun loadBanner(activity: Activity, container: ViewGroup, key: String, listener: BannerAdCallback?) =
        showBanner(activity, container, key, listener)

    fun loader(): AdManager = this

    /**
     * Shows the placement's interstitial (within the cap it does not show); after the close the
     * backup interstitial is loaded again, then the listener hears the close.
     */
    fun showAd(activity: Activity, key: String, loadNext: Boolean, listener: AdListenerHolder.Listener) {
        // AdStatistics.instance must be set by the time the ad closes, because the non-null
        // assertion throws otherwise.
        val closed = ActivityDismissListener(activity, this, Runnable { listener.onAdDismissed(AdStatistics.instance!!) })
        interstitialManager.show(activity, key, loadNext, Runnable { closed.onDismissed(FullScreenAdType.ADMOB) })
    }

    fun loadThenShow(activity: Activity, key: String, loadNext: Boolean, listener: AdListenerHolder.Listener) {
        // The show is attempted once the load's done callback runs.
        interstitialManager.load(activity, key, Runnable { showAd(activity, key, loadNext, listener) })
    }

    private fun loadReward(activity: Activity, key: String, done: Runnable) {
        val unitKey = placement(key)?.unitKey
        // Takes the first enabled unit in the placement's unit list.
        val unit = unitKey?.let { configLoader.loadConfig()?.adUnits?.get(it) }?.firstOrNull { it.enabled }
        // done runs at once when the placement is off, no unit is enabled, or an ad is already
        // held, so the caller always gets the callback.
        if (!isPlacementEnabled(key) || unit == null || rewardedAd != null) return done.run()
        RewardedAd.load(activity, unit.unitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                done.run()
            }

            // A failed load leaves rewardedAd null, so the next load tries again.
            override fun onAdFailedToLoad(error: LoadAdError) = done.run()
        })
    }

    /** The listener hears the close once the reward was earned, else the failure. */
    fun showReward(activity: Activity, listener: AdListenerHolder.Listener) {
        val ad = rewardedAd ?: return listener.onAdFailed("No rewarded ad loaded")
        // Cleared before showing, so a second showReward reports a failure instead of showing the
        // same ad again.
        rewardedAd = null
        var earned = false
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // earned is set by the reward callback passed to show, which runs before the ad is
                // dismissed when the user earns the reward.
                if (earned) listener.onAdDismissed(AdStatistics.instance!!) else listener.onAdFailed("No reward earned")
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) = listener.onAdFailed(error.message)
        })
        ad.show(activity) { earned = true }
    }

    /** Whether the consent message was shown before, so the user can review the choice. */
    fun hasConsent(activity: Activity): Boolean =
        PreferenceStore.getPreferences(activity).getBoolean("is_show_consent_msg_before", false)

    inner class NativeLoader {
        fun load(context: Context, key: String, onLoaded: (Boolean) -> Unit) {
            val activity = context as? Activity ?: return onLoaded(false)
            // Reports whether the cache holds an ad for the key once loading finishes, not whether
            // this particular load succeeded.
            adsSettings.loadNative(activity, key) { onLoaded(adsSettings.isReady(key)) }
        }

        /** The loaded ad reaches the listener as the cached native it will show. */
        fun loadNativeAd(context: Context, key: String, listener: AdLoadListener) = load(context, key) { loaded ->
            if (loaded) listener.onSuccess(placement(key)?.adUnitId?.let { adsSettings.adCache[it] }) else listener.onError(null)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: AdManager? = null

        @JvmStatic
        fun getInstance(context: Context): AdManager {
            // Only the first caller's context is used; later calls return the same instance.
            if (instance == null) instance = AdManager(context)
            return instance!!
        }

        @JvmStatic
        fun hasLoadedAd(activity: Activity, key: String): Boolean = getInstance(activity).isPreloaded(key)
    }

    /** Kind 13 of DispatchRunnable: the backup load ended; a show asked before it runs now. */
    var isLoadComplete = false
    /**
     * showAd(activity) clears this flag before it shows the backup interstitial.
     */
    var isShowRequested = false

    /** Shows the backup interstitial that [reloadAd] loads. */
    fun showAd(activity: Activity) {
        isShowRequested = false
        // The close callback is empty, so nothing follows when this ad is dismissed.
        interstitialManager.show(activity, "full_backup", true, Runnable { })
    }
}
