/*
 * Checks NativeAdController. It picks a cross-promoted app from the Remote Config defaults and
 * reports itself to the load callback as the ad source. It then fills a NativeAdView and opens the
 * app's store page on click. The package passed to the constructor steers the choice: when that
 * app is installed, one not installed is picked instead. Without a package, the view stays hidden.
 * Koin is stopped after each test so the next application can start it again.
 */
package app.ads.nativead

import adloader.NativeAdLoader
import adsource.NativeAdSource
import android.app.Activity
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.braly.ads.NativeAdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdControllerTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own started activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Holds the loaded source, or the string failed, from whichever callback fired.
     */
    private var result: Any? = null
    private val callback = object : NativeAdLoader.NativeAdLoadCallback {
        override fun onLoaded(source: NativeAdSource) { result = source }
        override fun onFailed() { result = "failed" }
    }

    @After
    fun stopApp() = stopKoin()

    /** The app's Remote Config defaults carry the cross-promoted apps; a click on the ad opens the store page. */
    @Test
    fun loadsFromDefaultsBindsAndOpensStore() {
        val controller = NativeAdController("com.example.promo.fonts", true)
        controller.load(activity, callback)
        // The controller passes itself as the loaded source, already set without any looper
        // idling.
        assertSame(controller, result)
        assertEquals(2, controller.apps!!.size)

        // The three single-letter child views are set here so bind has views to fill.
        val view = NativeAdView(activity).apply { c = TextView(activity); j = TextView(activity); g = RatingBar(activity) }
        // Starts hidden, so the check below shows that bind makes it visible.
        view.visibility = View.GONE
        controller.bind(view)
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Font Maker", view.c.text.toString())
        assertEquals(4.0f, view.g.rating)

        // The click starts a market: intent for the selected package, which the shadow activity
        // records instead of launching.
        view.performClick()
        assertEquals("market://details?id=com.example.promo.fonts", shadowOf(activity).nextStartedActivity.dataString)
    }

    /** With the preferred app installed, an app not yet installed is shown. */
    @Test
    fun withThePreferredAppInstalledAnAppNotInstalledIsShown() {
        // Registering a launcher activity for the preferred package is what marks it installed
        // here.
        val launcher = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER).setPackage("com.example.promo.fonts")
        shadowOf(activity.packageManager).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.example.promo.fonts"; name = "Main" }
        })
        val controller = NativeAdController("com.example.promo.fonts", true)
        controller.load(activity, callback)
        // The other app from the defaults is chosen instead of the installed preferred one.
        assertEquals("com.example.promo.paint", controller.selectedApp!!.packageName)
    }

    /** Without a preferred package the slot stays hidden. */
    @Test
    fun hiddenWithoutPreferredPackage() {
        // With a null package and false, load still runs and bind sets the view to GONE.
        val controller = NativeAdController(null, false)
        controller.load(activity, callback)
        val view = NativeAdView(activity)
        controller.bind(view)
        assertEquals(View.GONE, view.visibility)
    }

    /** Config that is not a list of apps leaves nothing to pick, so the load fails. */
    @Test
    fun invalidConfigFails() {
        // Replaces the recommendations default with text that does not parse as JSON.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("recommendations" to "{oops"))
        NativeAdController("com.example.promo.fonts", true).load(activity, callback)
        assertEquals("failed", result)
    }
}
