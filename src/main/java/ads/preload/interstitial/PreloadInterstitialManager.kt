/*
 * Preloads full-screen ads into a pool keyed by unit, and shows them for named placements. Every
 * switch, unit list, interval and delay comes from the shared AdConfigLoader config. load turns a
 * placement into its unitKey and passes that key's unit list to loadAdsByUnitKey, which tries
 * enabled units one after another until one loads; the loaded ad goes into adPools, and
 * loadingUnits marks keys whose load is still running. show and showDirect take the pooled ad, can
 * cover the wait with LoadingActivity, drop the ad once it is shown, and fall back to the
 * full_backup placement's pooled ad through showBackupInterstitial when nothing is pooled or the
 * show fails. When a native full-screen ad is ready, found through the companion functions, the
 * interstitial's dismissal is posted as an OnInterstitialAdDismiss event instead of running
 * onDismiss, and lastShownTime, stamped at each dismissal, spaces shows by the configured
 * interval.
 */
package ads.preload.interstitial

import appconfig.AppConfigHolder
import admob.AdMobLoader
import fullscreen.AdLoadCallback
import fullscreen.AdShowCallback
import fullscreen.LoadedAd
import mintegral.MintegralLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ads.config.AdConfigLoader
import app.ads.config.AdUnit
import com.braly.ads.ads.utility.OnInterstitialAdDismiss
import com.screen.LoadingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.LoadingScreenState
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

/**
 * The pool and the loading set live in this instance, so only callers sharing the same manager
 * share pooled ads; the context is used only to create the shared config loader when none exists
 * yet.
 */
class PreloadInterstitialManager(context: Context) {

    /**
     * Set to true when a pooled ad reports onShown, and back to false on dismissal or show
     * failure.
     */
    private var isShowing: Boolean = false
    /**
     * Epoch milliseconds of the last dismissal of a pooled ad. The initial 0 lets the first show
     * pass the interval check, because the current time is far larger than any configured
     * interval.
     */
    private var lastShownTime: Long = 0

    /**
     * Holds one ready ad per unitKey, not per placement, so placements with the same unitKey share
     * one pooled ad. Entries are added by load's success callback and removed when the ad reports
     * onShown.
     */
    private val adPools = HashMap<String, LoadedAd>()
    /**
     * unitKeys whose waterfall is still running. loadAdsByUnitKey adds the key before the first
     * load attempt and load's callbacks remove it, so a second load for that key in the meantime
     * returns at once.
     */
    private val loadingUnits = mutableSetOf<String>()
    private val configManager: AdConfigLoader

    /**
     * The unit key of the "full_backup" placement, whose pooled ad showBackupInterstitial shows.
     * While empty, showBackupInterstitial always reports "No ad loaded".
     */
    private val backupPlacement: String
        get() = configManager.loadConfig()?.placements?.get("full_backup")?.unitKey ?: ""

    /**
     * Reuses the process-wide AdConfigLoader, creating it on first use, and keeps the reference so
     * instance methods can read config through it.
     */
    init {
        if (AdConfigLoader.instance == null)
            AdConfigLoader.instance = AdConfigLoader(context)
        configManager = AdConfigLoader.instance!!
    }

    companion object {

        /**
         * Returns true when ads are on, the placement is enabled with a nonempty nativeKey, and
         * AdManager reports either that key or the literal key "native_backup" ready. If the
         * primary placement is missing or disabled, the result is false even when the backup is
         * ready.
         */
        fun isNativeReady(context: Activity, placementKey: String): Boolean {
            if (AdConfigLoader.instance == null)
                AdConfigLoader.instance = AdConfigLoader(context)
            val configManager = AdConfigLoader.instance!!

            if (!configManager.isAdsEnabled())
                return false

            val config = configManager.loadConfig()
            val placementConfig = config?.placements?.get(placementKey)
            val key = placementConfig?.nativeKey ?: ""

            if (placementConfig == null || !placementConfig.enabled || key.isEmpty())
                return false

            if (AdManager.instance == null)
                AdManager.instance = AdManager(context)
            if (AdManager.instance!!.isReady(key)) {
                return true
            } else {
                // The native_backup placement entry only decides whether this fallback is tried.
                // Readiness is then queried with the fixed key "native_backup", not with that
                // placement's nativeKey.
                configManager.loadConfig()?.placements?.get("native_backup") ?: return false
                if (AdManager.instance == null)
                    AdManager.instance = AdManager(context)
                if (AdManager.instance!!.isReady("native_backup")) {
                    return true
                }
            }
            return false
        }

        /**
         * Shows the native full-screen ad at once when the placement's native ad or the
         * native_backup ad is ready, and runs onDismiss when it is dismissed or fails. On the
         * early returns (placement missing or disabled, no native_backup placement, nothing
         * ready), nothing is shown and onDismiss is not run, which is why show checks
         * isNativeReady before calling this.
         */
        fun preloadNativeBackup(context: Activity, placementKey: String, onDismiss: Runnable?) {
            if (AdConfigLoader.instance == null)
                AdConfigLoader.instance = AdConfigLoader(context)
            val configManager = AdConfigLoader.instance!!

            val config = configManager.loadConfig()
            val key = config?.placements?.get(placementKey)?.nativeKey ?: ""

            val adsPresenter = FullscreenAdPresenter(context, key)

            val placementConfig = config?.placements?.get(placementKey)

            if (placementConfig == null || !placementConfig.enabled)
                return

            if (AdManager.instance == null)
                AdManager.instance = AdManager(context)
            var isNativeReady = AdManager.instance!!.isReady(key)

            if (!isNativeReady) {
                configManager.loadConfig()?.placements?.get("native_backup") ?: return
                if (AdManager.instance == null)
                    AdManager.instance = AdManager(context)
                isNativeReady = AdManager.instance!!.isReady("native_backup")
            }

            if (isNativeReady)
                adsPresenter.show(context, object : AdShowCallback {
                    override fun onShown(type: FullScreenAdType) {}
                    override fun onDismissed(type: FullScreenAdType) {
                        onDismiss?.run()
                    }

                    override fun onFailed(message: String) {
                        onDismiss?.run()
                    }
                })
        }
    }

    /**
     * Starts filling the pool for the placement's unitKey and runs onComplete when the attempt
     * ends. Each guard below also runs onComplete before it returns, so a caller can chain work on
     * it without knowing which case applied.
     */
    fun load(activity: Activity, placementKey: String, onComplete: Runnable?) {
        Log.d("ExamplePreloadInterstitial", "load $placementKey")

        if (AdConfigLoader.instance == null)
            AdConfigLoader.instance = AdConfigLoader(activity)

        val configManager = AdConfigLoader.instance!!
        val placementConfig = configManager.loadConfig()?.placements?.get(placementKey)
        val isEnabled = placementConfig?.enabled ?: false
        val unitKey = placementConfig?.unitKey ?: ""

        if (!isEnabled || unitKey.isEmpty()) {
            Log.d("ExamplePreloadInterstitial", "load: $placementKey Placement not Enable")
            onComplete?.run()
            return
        }

        // A null config or the global ads switch being off ends the call here, after the placement
        // checks; in either case the caller only sees onComplete.
        val config = this.configManager.loadConfig()
        if (config == null || !this.configManager.isAdsEnabled()) {
            onComplete?.run()
            return
        }

        val unitsMap = config.adUnits
        // Looks up the unit list under unitKey; a key that is absent from adUnits gives null
        // instead of throwing.
        val adUnits = if (unitKey.isNotEmpty() && unitsMap != null && unitsMap.containsKey(unitKey)) unitsMap[unitKey]!! else null
        if (adUnits == null) {
            Log.d("ExamplePreloadInterstitial", "load: $placementKey - empty collection ")
            onComplete?.run()
            return
        }

        // The copy is needed because loadAdsByUnitKey removes failed units from the list it
        // receives; without it, the config's own list would shrink after each failed load.
        val units = ArrayList(adUnits)
        if (units.isEmpty()) {
            Log.d("ExamplePreloadInterstitial", "load: $placementKey - empty units ")
            onComplete?.run()
            return
        }
        // An ad already in the pool is kept, and no new one is requested until show removes it.
        if (adPools.containsKey(unitKey)) {
            Log.d("ExamplePreloadInterstitial", "load: $placementKey - pools containsKey ")
            onComplete?.run()
            return
        }
        // A second request for the same unit, even from another placement with that unitKey, is
        // turned away and completes at once instead of waiting for the running load.
        if (loadingUnits.contains(unitKey)) {
            Log.d("ExamplePreloadInterstitial", "load: $placementKey has unit $unitKey - Reject loading already in progress ")
            onComplete?.run()
            return
        }

        // The callback updates state in this order: loadingUnits is cleared first, then a loaded
        // ad is pooled, then onComplete runs. So a load started from onComplete sees the pooled ad
        // and returns early.
        loadAdsByUnitKey(activity, unitKey, units, object : AdLoadCallback {
            override fun onLoaded(ad: LoadedAd) {
                Log.d("ExamplePreloadInterstitial", "onAdLoaded: $unitKey")
                loadingUnits.remove(unitKey)
                adPools[unitKey] = ad
                onComplete?.run()
            }

            override fun onFailed(message: String) {
                Log.d("ExamplePreloadInterstitial", "onAdFailedToLoad: $unitKey - $message")
                loadingUnits.remove(unitKey)
                onComplete?.run()
            }
        })
    }

    /**
     * Loads through a waterfall. It tries the first enabled unit, and on failure removes that unit
     * from units and calls itself with the shorter list. Example: with [A enabled, B disabled, C
     * enabled], it tries A; if A fails it tries C; if C fails only [B] is left, no enabled unit
     * remains, and callback gets onFailed.
     */
    fun loadAdsByUnitKey(
        activity: Activity,
        unitKey: String,
        units: MutableList<AdUnit>,
        callback: AdLoadCallback?
    ) {
        val unit = units.firstOrNull { it.enabled }

        if (unit == null) {
            callback?.onFailed("load ads error, ad was not configured")
            return
        }

        // The unit's type string picks the loader; only ADMOB and MINTEGRAL produce one.
        val adType = FullScreenAdType.fromName(unit.type)

        val loader: LoadedAd? = when (adType) {
            FullScreenAdType.ADMOB -> {
                // When the app config's isDebug flag is set, a fixed test unit id replaces the
                // configured unitId.
                val adUnit = if (AppConfigHolder.config?.isDebug!!)
                    "ca-app-pub-3940256099942544/1033173712" else unit.unitId
                AdMobLoader(adUnit)
            }

            // A configured unit with no appId gets the same placeholder app id that the debug
            // branch uses.
            FullScreenAdType.MINTEGRAL -> {
                if (AppConfigHolder.config?.isDebug!!)
                    MintegralLoader("YOUR_MINTEGRAL_APP_ID", "YOUR_MINTEGRAL_UNIT_ID")
                else
                    MintegralLoader(unit.appId ?: "YOUR_MINTEGRAL_APP_ID", unit.unitId)
            }

            else -> null
        }

        // An unknown type ends the whole waterfall here. The unit is not removed, so later enabled
        // units are not tried.
        if (loader == null) {
            callback?.onFailed("load ads error, Ad was not configured")
            return
        }

        // The key is added only once per chain, even though each retry enters this method again.
        if (!loadingUnits.contains(unitKey)) {
            loadingUnits.add(unitKey)
            Log.d("ExamplePreloadInterstitial", "loadAdsByUnitKey: add $unitKey to loading queue")
        }

        // A success goes straight to callback; a failure stays inside this method so the next unit
        // can be picked.
        loader.load(activity, object : AdLoadCallback {

            override fun onLoaded(ad: LoadedAd) {
                callback!!.onLoaded(ad)
            }

            override fun onFailed(message: String) {

                val lifecycleOwner = activity as AppCompatActivity?
                val retryDelayMs = configManager.loadConfig()?.timing?.retryDelay ?: 0
                // With retryDelay 2000, the next unit is tried after 2000 to 2499 ms. A retryDelay
                // that is zero or missing retries at once, synchronously inside this failure
                // callback.
                if (retryDelayMs > 0) {
                    lifecycleOwner?.let {
                        // The delayed retry runs in the activity's lifecycleScope, so it is
                        // dropped if that scope is cancelled before the delay ends; callback then
                        // gets onFailed. When the cast yields null, no retry is scheduled and
                        // callback is not called.
                        it.lifecycleScope.launch {
                            val jitter = Random.nextInt(500)  // 대기시간 + 0~500ms의 랜덤 추가
                            val delayTime = retryDelayMs + jitter
                            delay(delayTime.toLong())
                            // The failed unit is removed only after the wait, so it is still in
                            // units during the delay.
                            units.remove(unit)
                            loadAdsByUnitKey(activity, unitKey, units, callback)
                        }.invokeOnCompletion { cause ->
                            if (cause != null) callback?.onFailed("load ads error, the activity ended before the retry")
                        }
                    }
                } else {
                    units.remove(unit)
                    loadAdsByUnitKey(activity, unitKey, units, callback)
                }
            }
        })
    }

    /**
     * Shows the placement's pooled interstitial when allowed, and otherwise tries the full_backup
     * ad. The three guards (ads off, placement off or without a unitKey, interval not yet passed)
     * run onDismiss at once. When a native full-screen ad is ready, it is shown first and takes
     * over onDismiss, and the interstitial's end is posted as OnInterstitialAdDismiss instead.
     */
    fun show(
        activity: Activity,
        placementKey: String,
        shouldLoadNextAd: Boolean,
        onDismiss: Runnable
    ) {
        Log.d("InterstitialAds", "show $placementKey")

        // Placement settings come from AdConfigLoader.Factory.getInstance, while the interval
        // comes from the instance kept at construction.
        val config = AdConfigLoader.Factory.getInstance(activity).loadConfig()
        val placementConfig = config?.placements?.get(placementKey)

        val settings = configManager.loadConfig()
        // The defaults are a 30 s interval, a 1 s wait and no loading screen.
        val intervalSeconds = settings?.timing?.intervalSeconds ?: 30
        val intervalMillis = intervalSeconds * 1000L
        val delaySeconds = placementConfig?.delaySeconds ?: 1
        val delayMillis = delaySeconds * 1000L
        val isWaitForLoading = placementConfig?.waitForLoading ?: false


        val isEnabled = placementConfig?.enabled ?: false
        val unitKey = placementConfig?.unitKey ?: ""

        if (!AdConfigLoader.Factory.getInstance(activity).isAdsEnabled()) {
            onDismiss.run()
            return
        }

        if (!isEnabled || unitKey.isEmpty()) {
            onDismiss.run()
            return
        }

        // Example: an interval of 30 s gives 30000 ms. A call 20000 ms after the last dismissal is
        // refused and onDismiss runs; a call 30000 ms or more after it goes on.
        if (System.currentTimeMillis() - lastShownTime < intervalMillis) {
            onDismiss.run()
            return
        }

        // Native readiness is read once here; the show callbacks below keep this value to choose
        // between posting the event and running onDismiss.
        val showBackupNative = isNativeReady(activity, placementKey)
        if (showBackupNative)
            preloadNativeBackup(activity, placementKey, onDismiss)
        else {
            // When no native ad is ready, loads of the placement's native ad and of native_backup
            // are requested for later calls, except for the splash placement. The loads get no
            // callback, so this call does not wait for them.
            if (placementKey != "splash") {
                Log.d("TAGZ::", "loadBackupNativeFSN: $placementKey")
                if (AdManager.instance == null)
                    AdManager.instance = AdManager(activity)
                val adManager = AdManager.instance
                val fullPlacement = AdConfigLoader.Factory.getInstance(activity).loadConfig()?.placements
                val fullPKey = fullPlacement?.get(placementKey)?.nativeKey ?: ""
                val isFullISReady = adManager!!.isReady(fullPKey)
                val isBackupReady = adManager.isReady("native_backup")

                if (fullPKey.isNotEmpty()) {
                    val adsSettings = adManager.adsSettings

                    if (!isFullISReady)
                        adsSettings.loadNative(activity, fullPKey, null)

                    if (!isBackupReady)
                        adsSettings.loadNative(activity, "native_backup", null)
                }
            }
        }

        // When the pool has the ad, it is shown from a coroutine on the main thread, so show
        // returns before the ad appears.
        if (adPools.containsKey(unitKey)) {

            Log.d("ExamplePreloadInterstitial", "show: adsPool contain key $unitKey ")

            val ad = adPools[unitKey]
            if (ad == null) {
                onDismiss.run()
                return
            }

            GlobalScope.launch(Dispatchers.Main) {
                // LoadingActivity opens with request code 1001, and the ad is shown only after
                // delayMillis. LoadingScreenState stops a second LoadingActivity from starting and
                // tells the callbacks whether finishActivity(1001) is needed.
                if (isWaitForLoading && delayMillis > 0) {
                    if (!LoadingScreenState.isActive()) {
                        LoadingScreenState.setActive(true)
                        activity.startActivityForResult(
                            Intent(activity, LoadingActivity::class.java),
                            1001
                        )
                    }
                    delay(delayMillis)
                    Log.d("ExamplePreloadInterstitial", "loading screen: ")
                }

                ad.show(activity,object :AdShowCallback{
                    override fun onShown(type: FullScreenAdType) {
                        Log.d("ExamplePreloadInterstitial", "onAdShowedFullScreenContent: ")
                        isShowing = true
                        // The pool entry is removed when the ad shows, not when it is dismissed,
                        // so a reload started here with shouldLoadNextAd is not turned away by
                        // load's pooled-ad check.
                        adPools.remove(unitKey)
                        if (LoadingScreenState.isActive()) {
                            LoadingScreenState.setActive(false)
                            activity.finishActivity(1001)
                        }

                        if (shouldLoadNextAd) load(activity, placementKey, null)
                    }

                    override fun onDismissed(type: FullScreenAdType) {
                        Log.d("ExamplePreloadInterstitial", "onAdDismissedFullScreenContent: ")
                        // The interval is measured from the dismissal, not from when the ad
                        // appeared.
                        lastShownTime = System.currentTimeMillis()
                        isShowing = false
                        if (showBackupNative) {
                            EventBus.getDefault().post(OnInterstitialAdDismiss())
                        } else {
                            onDismiss.run()
                        }
                    }

                    // A failed show leaves lastShownTime unchanged, so showBackupInterstitial's
                    // interval check sees the same value that this call did.
                    override fun onFailed(message: String) {
                        Log.d("ExamplePreloadInterstitial", "onAdFailedToShowFullScreenContent: $message")
                        isShowing = false
                        if (shouldLoadNextAd) load(activity, placementKey, null)
                        showBackupInterstitial(activity, showBackupNative, onDismiss)
                    }
                })
            }
        } else {

            // With no pooled ad, the placement is looked up again through AdConfigLoader.instance.
            // If it is enabled, a load for next time starts and the full_backup ad is tried now.
            if (AdConfigLoader.instance == null)
                AdConfigLoader.instance = AdConfigLoader(activity)
            val settings = AdConfigLoader.instance!!
            val fullPlacement = settings.loadConfig()
            val fullISplacementConfig = fullPlacement?.placements?.get(placementKey)

            if (fullISplacementConfig != null && fullISplacementConfig.enabled) {
                Log.d("ExamplePreloadInterstitial", "showBackup: ")
                if (shouldLoadNextAd)
                    load(activity, placementKey, null)
                showBackupInterstitial(activity, showBackupNative, onDismiss)
            } else {
                Log.d("ExamplePreloadInterstitial", "no ads loaded: ")
                // With nothing to show, a native ad already on screen handles onDismiss, so only
                // the event is posted.
                if (showBackupNative) {
                    EventBus.getDefault().post(OnInterstitialAdDismiss())
                } else {
                    onDismiss.run()
                }
            }
        }
    }

    /**
     * Shows the pooled ad kept under the full_backup placement's unitKey if the interval since the
     * last dismissal has passed, using full_backup's own waitForLoading and delaySeconds. Each
     * refusal or show outcome goes through onBackupDismiss, which closes the loading screen and
     * then posts OnInterstitialAdDismiss or runs onDismiss. The entry is filled only when load ran
     * for a placement with the same unitKey.
     */
    private fun showBackupInterstitial(
        activity: Activity,
        showBackupNative: Boolean,
        onDismiss: Runnable?
    ) {

        // onShown only closes the loading screen; the caller is told once, on dismissal or
        // failure.
        val onBackupDismiss = object : AdShowCallback {
            override fun onShown(type: FullScreenAdType) {
                if (LoadingScreenState.isActive()) {
                    LoadingScreenState.setActive(false)
                    activity.finishActivity(1001)
                }
            }

            override fun onDismissed(type: FullScreenAdType) {
                if (LoadingScreenState.isActive()) {
                    LoadingScreenState.setActive(false)
                    activity.finishActivity(1001)
                }
                if (showBackupNative) {
                    EventBus.getDefault().post(OnInterstitialAdDismiss())
                } else {
                    onDismiss?.run()
                }
            }

            override fun onFailed(message: String) {
                if (LoadingScreenState.isActive()) {
                    LoadingScreenState.setActive(false)
                    activity.finishActivity(1001)
                }
                if (showBackupNative) {
                    EventBus.getDefault().post(OnInterstitialAdDismiss())
                } else {
                    onDismiss?.run()
                }
            }
        }

        Log.d("InterstitialAds", "showBackupInterstitialInNeed")
        // backupPlacement reads the config again on every access, so each use below does a fresh
        // lookup.
        if (backupPlacement.isNotEmpty() && adPools.containsKey(backupPlacement)) {
            Log.d("InterstitialAds", "showBackupInterstitialInNeed success $backupPlacement")
            val fullPlacement = AdConfigLoader.Factory.getInstance(activity).loadConfig()?.placements
            val interstitialAd = adPools[backupPlacement]
            if (interstitialAd == null) {
                onBackupDismiss.onFailed("No ad loaded")
                return
            }

            val fullISplacementConfig = fullPlacement?.get("full_backup")
            val isWaitForLoading = fullISplacementConfig?.waitForLoading ?: false
            val delaySeconds = fullISplacementConfig?.delaySeconds ?: 1
            val delayMillis = delaySeconds * 1000L

            val settings = configManager.loadConfig()
            val intervalSeconds = settings?.timing?.intervalSeconds ?: 30
            val intervalMillis = intervalSeconds * 1000L

            // Uses >=, matching show's check: the backup ad may show once the full interval has
            // passed.
            if (System.currentTimeMillis() - lastShownTime >= intervalMillis) {

                GlobalScope.launch(Dispatchers.Main) {
                    if (isWaitForLoading && delayMillis > 0) {
                        if (!LoadingScreenState.isActive()) {
                            LoadingScreenState.setActive(true)
                            activity.startActivityForResult(
                                Intent(activity, LoadingActivity::class.java),
                                1001
                            )
                        }
                        delay(delayMillis)
                    }

                    interstitialAd.show(activity,object :AdShowCallback{
                        override fun onShown(type: FullScreenAdType) {
                            onBackupDismiss.onShown(type)
                            // Removed when it shows, so the same backup ad is not offered twice.
                            adPools.remove(backupPlacement)
                        }

                        override fun onDismissed(type: FullScreenAdType) {
                            lastShownTime = System.currentTimeMillis()
                            onBackupDismiss.onDismissed(type)
                        }

                        override fun onFailed(message: String) {
                            onBackupDismiss.onFailed(message)
                        }
                    })
                }

            } else {
                onBackupDismiss.onFailed("Interval does not matches")
            }
        } else {
            onBackupDismiss.onFailed("No ad loaded")
        }
    }

    /**
     * Works like show, but without the interval check, and the guards run in a main-thread
     * coroutine after showDirect has returned. The loading wait comes before native readiness is
     * checked, and a ready native ad and the pooled interstitial are both shown, with the
     * interstitial's end posted as an event. shouldLoadNextAd starts a reload only after a
     * successful show, not after a failure.
     */
    fun showDirect(
        activity: Activity,
        placementKey: String,
        shouldLoadNextAd: Boolean,
        onDismiss: Runnable?
    ) {
        Log.d("InterstitialAds", "show direct $placementKey")

        if (AdConfigLoader.instance == null)
            AdConfigLoader.instance = AdConfigLoader(activity)
        val settings = AdConfigLoader.instance!!
        val placementConfigs = settings.loadConfig()?.placements
        val placementConfig = placementConfigs?.get(placementKey)
        val delaySeconds = placementConfig?.delaySeconds ?: 1
        val delayMillis = delaySeconds * 1000L
        val isWaitForLoading = placementConfig?.waitForLoading ?: false

        val isEnabled = placementConfig?.enabled ?: false

        GlobalScope.launch(Dispatchers.Main) {
            if (AdConfigLoader.instance == null)
                AdConfigLoader.instance = AdConfigLoader(activity)

            val configManager = AdConfigLoader.instance!!

            // With ads off, a loading screen that LoadingScreenState marks as open is closed
            // before returning.
            if (!configManager.isAdsEnabled()) {
                if (LoadingScreenState.isActive()) {
                    LoadingScreenState.setActive(false)
                    activity.finishActivity(1001)
                }
                onDismiss?.run()
                return@launch
            }

            val unitKey = placementConfig?.unitKey ?: ""

            // This return leaves the loading screen alone; this call has not opened one yet.
            if (!isEnabled || unitKey.isEmpty()) {
                onDismiss?.run()
                return@launch
            }

            if (isWaitForLoading && delayMillis > 0) {
                if (!LoadingScreenState.isActive()) {
                    LoadingScreenState.setActive(true)
                    activity.startActivityForResult(
                        Intent(activity, LoadingActivity::class.java),
                        1001
                    )
                }
                delay(delayMillis)
            }

            val showBackupNative = isNativeReady(activity, placementKey)
            if (showBackupNative)
                preloadNativeBackup(activity, placementKey, onDismiss)

            if (adPools.containsKey(unitKey)) {
                val ad = adPools[unitKey]
                if (ad == null) {
                    onDismiss?.run()
                    return@launch
                }

                ad.show(activity,object : AdShowCallback{
                    override fun onShown(type: FullScreenAdType) {
                        isShowing = true
                        adPools.remove(unitKey)

                        if (shouldLoadNextAd) load(activity, placementKey, null)

                        if (LoadingScreenState.isActive()) {
                            LoadingScreenState.setActive(false)
                            activity.finishActivity(1001)
                        }
                    }

                    override fun onDismissed(type: FullScreenAdType) {
                        lastShownTime = System.currentTimeMillis()
                        isShowing = false
                        if (LoadingScreenState.isActive()) {
                            LoadingScreenState.setActive(false)
                            activity.finishActivity(1001)
                        }

                        if (showBackupNative) {
                            EventBus.getDefault().post(OnInterstitialAdDismiss())
                        } else {
                            onDismiss?.run()
                        }
                    }

                    override fun onFailed(message: String) {
                        isShowing = false
                        if (LoadingScreenState.isActive()) {
                            LoadingScreenState.setActive(false)
                            activity.finishActivity(1001)
                        }

                        showBackupInterstitial(activity, showBackupNative, onDismiss)
                    }
                })
            } else {
                // The loading screen is closed right after the backup starts;
                // showBackupInterstitial opens its own if full_backup asks for a wait.
                showBackupInterstitial(activity, showBackupNative, onDismiss)
                if (LoadingScreenState.isActive()) {
                    LoadingScreenState.setActive(false)
                    activity.finishActivity(1001)
                }
            }
        }
    }

    /** Whether an ad of the placement's unit is pooled and ready to show. */
    fun isLoaded(placementKey: String): Boolean {
        // Returns false when the config, the placement or its unitKey is missing; a load that is
        // still running counts as not loaded.
        val unitKey = configManager.loadConfig()?.placements?.get(placementKey)?.unitKey ?: return false
        return adPools.containsKey(unitKey)
    }
}
