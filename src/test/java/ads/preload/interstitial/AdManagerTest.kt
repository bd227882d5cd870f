/*
 * Checks the ad manager end to end under Robolectric. It covers interstitial preloading and
 * showing within a show cap, a unit waterfall read from stored JSON config, and a retry bound to
 * the activity's lifecycle. It also covers a backup native shown for an unconfigured one, banners,
 * rewarded ads, TCF consent rules, and the app's backup interstitial after the splash. Each test
 * builds an AppCompatActivity, creates AdManager from it and stores that in AdManager.instance.
 * reset clears that singleton and the config loader's before every test, and Koin is stopped after
 * each one.
 */
package ads.preload.interstitial

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.ads.config.AdConfigLoader
import app.adutil.RunnableAdListener
import app.consent.ConsentResultListener
import com.google.android.gms.ads.AdView
import com.google.android.ump.FormError
import androidx.appcompat.app.AppCompatActivity
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import prefs.Preferences
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.koin.core.context.stopKoin
import prefs.PreferenceStore
import statistics.AdStatistics
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Cleared before each test, so start() installs a new manager and no earlier test's
        // instance stays reachable.
        AdManager.instance = null
        AdConfigLoader.instance = null
    }

    @After
    fun stopApp() = stopKoin()

    /** An activity (from the given controller, to end it later) and the AdManager made from it, as MainActivity makes it on resume. */
    private fun start(
        adConfig: String? = null,
        controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java)
    ): Pair<AppCompatActivity, AdManager> {
        // When given, the JSON is written under ad_manager in AppAdsConfig with commit, so it is
        // on disk before the manager is built.
        adConfig?.let { app.getSharedPreferences("AppAdsConfig", 0).edit().putString("ad_manager", it).commit() }
        // Applied before setup, so the activity's creation already runs with the app's theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        AdManager.instance = AdManager(activity)
        return activity to AdManager.instance!!
    }

    /**
     * In Robolectric's paused looper this runs the main-looper tasks due now; delayed ones stay
     * queued unless the clock is advanced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun showAd(activity: AppCompatActivity, ads: AdManager, key: String): Boolean {
        var closed = false
        // The listener sets closed whenever the show flow calls back, whether or not an ad
        // appeared.
        ads.loader().showAd(activity, key, false, RunnableAdListener { closed = true })
        idle()
        return closed
    }

    @Test
    fun interstitialLoadsShowsThenRunsItsCallback() {
        val (activity, ads) = start()
        // Loading puts the ad in the pool that isPreloaded checks; showing takes it out again.
        ads.preloader.load(activity, "full_home") {}
        assertTrue(ads.isPreloaded("full_home"))
        assertTrue(showAd(activity, ads, "full_home"))
        assertFalse(ads.isPreloaded("full_home"))
    }

    @Test
    fun withinTheCapTheInterstitialDoesNotShow() {
        val (activity, ads) = start()
        ads.preloader.load(activity, "full_home") {}
        // This first show is what puts the next interstitial within the cap.
        assertTrue(showAd(activity, ads, "full_home"))
        ads.preloader.load(activity, "full_category") {}
        // The callback still runs, but the pooled ad stays: nothing was shown.
        assertTrue(showAd(activity, ads, "full_category"))
        assertTrue(ads.isPreloaded("full_category"))
    }

    @Test
    fun waterfallDropsAFailedUnitAndTriesTheNext() {
        // The first entry, with an empty unitId, fails, as q shows: q has only that entry and
        // stays unloaded. p moves on to its second entry and loads.
        val units = """{"type":"admob","unitId":""},{"type":"mintegral","appId":"a","unitId":"m"}"""
        val (activity, ads) = start(
            """{"settings":{"enabled":true},"units":{"u":[$units],"bad":[{"type":"admob","unitId":""}]},
            "placements":{"p":{"enabled":true,"unitKey":"u"},"q":{"enabled":true,"unitKey":"bad"}}}"""
        )
        var done = 0
        ads.preloader.load(activity, "p") { done++ }
        ads.preloader.load(activity, "q") { done++ }
        // Both callbacks, the failed load included, have already run without any looper idling.
        assertEquals(2, done)
        assertTrue(ads.isPreloaded("p"))
        assertFalse(ads.isPreloaded("q"))
    }

    // The failed unit's retry waits in the activity's scope; when the activity ends first, the load still completes and the unit can load again.
    @Test
    fun aRetryCutShortByTheActivityEndsTheLoad() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val (activity, ads) = start(
            """{"settings":{"enabled":true},"timing":{"retryDelay":2000},"units":{"bad":[{"type":"admob","unitId":""}]},
            "placements":{"q":{"enabled":true,"unitKey":"bad"}}}""", controller
        )
        var done = 0
        ads.preloader.load(activity, "q") { done++ }
        // The first attempt has failed, yet the callback has not run: the load is waiting on its
        // 2000 ms retry.
        assertEquals(0, done)
        // Ending the activity cuts the wait short; idling then delivers the completion once, with
        // no clock advance.
        controller.pause().stop().destroy()
        idle()
        assertEquals(1, done)
    }

    // A placement whose own native is not configured shows the ready "native_backup"; closing it runs the caller's callback.
    @Test
    fun theReadyBackupNativeShowsAndItsCloseRunsTheCallback() {
        val (activity, ads) = start(
            """{"settings":{"enabled":true},"units":{"u":[{"type":"admob","unitId":""}]},
            "placements":{"p":{"enabled":true,"unitKey":"u","nativeKey":"n"},"native_backup":{"enabled":true,"adUnitId":"nb"}}}"""
        )
        // native_backup is loaded and made ready first, since p's nativeKey n has no placement
        // entry of its own.
        ads.adsSettings.loadNative(activity, "native_backup", null)
        idle()
        assertTrue(ads.isReady("native_backup"))
        var closed = false
        ads.loader().showAd(activity, "p", false, RunnableAdListener { closed = true })
        idle()
        // Showing the backup does not run the callback yet; it waits for the dismissal event.
        assertFalse(closed)
        // The full-screen dismissal event posted on the default EventBus is what ends the show and
        // runs the callback.
        org.greenrobot.eventbus.EventBus.getDefault().post(com.braly.ads.ads.utility.OnFullScreenAdDismiss())
        idle()
        assertTrue(closed)
    }

    @Test
    fun bannerFillsItsContainer() {
        val (activity, ads) = start()
        // A plain FrameLayout, not attached to any window, is enough for the banner view to be
        // added.
        val container = FrameLayout(activity)
        ads.showBanner(activity, container, "banner_home", null)
        idle()
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
    }

    @Test
    fun rewardedShowReportsTheReward() {
        val (activity, ads) = start()
        // rewardLoader is lazy; reading value creates the loader, and loading fills the slot that
        // isRewardReady reports.
        ads.rewardLoader.value.load(activity, "reward") {}
        assertTrue(ads.isRewardReady)
        var rewarded = false
        // The reward is reported through onAdDismissed without idling, and the show empties the
        // ready slot.
        ads.showReward(activity, object : AdListenerHolder.Listener {
            override fun onAdDismissed(ad: AdStatistics) { rewarded = true }
            override fun onAdFailed(msg: String) {}
        })
        assertTrue(rewarded)
        assertFalse(ads.isRewardReady)
    }

    @Test
    fun consentRunsItsRulesOnTheGivenTcfPreferences() {
        val (activity, ads) = start()
        // A vendor-consent string whose only set character is the 755th; the vendor counts below
        // follow that one bit.
        val google = "0".repeat(754) + "1"
        // Writes the four TCF strings with commit and runs the consent flow. The flow finishes
        // synchronously, and the call returns which listener method fired; a partial result
        // carries its purpose and vendor counts.
        fun consent(purposes: String, vendors: String, liPurposes: String = "", liVendors: String = ""): String {
            PreferenceStore.getPreferences(activity).edit().putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_VendorConsents", vendors).putString("IABTCF_PurposeLegitimateInterests", liPurposes)
                .putString("IABTCF_VendorLegitimateInterests", liVendors).commit()
            var result = ""
            ads.consentUtils.loadAndShowConsentFormIfRequired(activity, true, object : ConsentResultListener {
                override fun onConsentGranted(personalizedAds: Boolean) { result = "full" }
                override fun onNoConsent() { result = "none" }
                override fun onPartialConsent(purposeCount: Int, vendorCount: Int) { result = "partial $purposeCount $vendorCount" }
                override fun onConsentError(error: FormError) { result = "error" }
            }, AtomicBoolean(true), AtomicBoolean(true), false)
            return result
        }
        // All ten purposes plus the vendor bit give full consent.
        assertEquals("full", consent("1111111111", google))
        // Purposes 2, 7, 9 and 10 may rest on legitimate interest instead of consent.
        assertEquals("full", consent("1011000000", google, "0100001011", google))
        // Without the legitimate-interest strings, the same consent counts three purposes and one
        // vendor.
        assertEquals("partial 3 1", consent("1011000000", google))
        // All purposes but no vendor bit: partial, with a vendor count of 0.
        assertEquals("partial 10 0", consent("1111111111", ""))
        // Empty strings give none rather than partial 0 0.
        assertEquals("none", consent("", ""))
        assertTrue(ads.hasConsent(activity))
    }

    @Test
    fun withTheInterUnitsFailingMyCollectionShowsTheBackupLoadedAfterTheSplashAd() {
        // first_open_app is false before MainActivity starts, so the app is opened as not for the
        // first time.
        Preferences(app).sharedPreferences.edit().putBoolean("first_open_app", false).commit()
        // The inter list has only a failing entry, with an empty unitId, while inter_backup has
        // its own unit. So the interstitial for the collection card can only come from the backup.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("ads_config_unit" to
            """{"units":{"inter":[{"type":"admob","unitId":""}],"inter_backup":[{"type":"admob","unitId":"b"}]}}"""))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Ten seconds of looper time let the splash flow and the backup load after it finish
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        activity.findViewById<View>(R.id.collectionCard).performClick()
        idle()
        // The InterstitialAds log line is the only evidence checked that the backup was shown.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAds").any { it.msg.startsWith("showBackupInterstitialInNeed success") })
    }
}
