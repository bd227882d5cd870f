/*
 * Drives MainActivity under Robolectric through home v2, its trending preview and the settings
 * screen, and checks the consent path where consent is required. Each test commits
 * first_open_app=false and builds the activity with setup(). It then advances the paused main
 * looper so posted and delayed work runs before each assertion. Navigation is read from the
 * NavController of the NavHostFragment in fragmentContainer, and started intents from
 * Robolectric's record of the activity. Koin's context and the static debugGeographyEea flag
 * outlive a test, so stopApp resets both after each one.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.content.Intent
import android.os.Looper
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ump.ConsentDebugSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import prefs.Preferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest {
    @After
    fun stopApp() {
        // debugGeographyEea is static, so a true left by the consent test would carry into
        // whichever test runs next in the same JVM; resetting it here makes every test start from
        // false.
        ConsentDebugSettings.debugGeographyEea = false
        // Clears Koin's global context, so the next test's app start does not find one left over
        // from this test.
        stopKoin()
    }

    /**
     * Moves the main looper's clock on by two seconds and runs every task due in that span,
     * delayed posts included; it does not wait for real background threads, which is why the
     * polling loops also sleep.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun secondStartOpensHomeV2TrendingAndSettingsItems() {
        // Stored before the activity is built, so start-up takes the path of a later open rather
        // than the first.
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("first_open_app", false).commit()
        // buildActivity only creates the controller; onCreate and start-up run in setup(), so the
        // remote config default set next still comes before them.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_home_v2" to true))
        val activity = controller.setup().get()
        // Ten seconds of looper time let start-up's delayed work finish before the current
        // destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        assertEquals(R.id.homeFragmentV2, nav.currentDestination?.id)
        val trending = activity.findViewById<RecyclerView>(R.id.recycler)
        // Waits up to 100 × 50 ms = 5 s of real time, each pass also moving the looper on 2 s, for
        // the trending list to fill; once items arrive, the remaining passes do nothing, and the
        // assert below fails if none came.
        repeat(100) { if (trending.adapter!!.itemCount == 0) { Thread.sleep(50); idle() } }
        assertTrue(trending.adapter!!.itemCount > 0)
        // The home buttons and the first trending row are laid out on the (320x470 dp) screen.
        for (id in listOf(R.id.btnFullHome, R.id.btnDiy, R.id.btnMyCollection)) assertTrue(activity.findViewById<View>(id).getGlobalVisibleRect(Rect()))
        // Relies on the activity's own layout pass to have created the holder for position 0; !!
        // fails the test if it has not.
        trending.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.trendingPreviewFragment, nav.currentDestination?.id)
        // System back from the trending preview must pop to home v2.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.homeFragmentV2, nav.currentDestination?.id)

        // On home v2, the view with id btnBack leads to settings rather than back.
        activity.findViewById<View>(R.id.btnBack).performClick()
        idle()
        assertEquals(R.id.settingFragment, nav.currentDestination?.id)

        activity.findViewById<View>(R.id.settingShareContainer).performClick()
        // nextStartedActivity hands out and removes the oldest recorded intent, so each assert
        // reads the intent from the click just before it; if that click started nothing, the value
        // is null and .action throws.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.settingPolicyContainer).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // The primary navigation fragment of the NavHostFragment is the current destination's
        // fragment, here settings, which shows the rate sheet in its own child fragment manager.
        val settings = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // Five stars open the store page, two a feedback e-mail.
        for ((stars, uri) in listOf(5f to "market://details?id=" + activity.packageName, 2f to "mailto:feedback@mail.example")) {
            // Each pass opens a fresh sheet, since Rate dismisses the one before.
            activity.findViewById<View>(R.id.settingRateContainer).performClick()
            idle()
            // The sheet's vertical layout holds the title, the stars and the Rate button in that
            // order, so child 1 is the RatingBar and child 2 the button.
            val sheet = settings.childFragmentManager.findFragmentByTag("RateAppBottomSheetFragment")!!.requireView() as ViewGroup
            (sheet.getChildAt(1) as RatingBar).rating = stars
            // Rate acts only on a rating above 0. A rating of 5 is at least 4 and opens the store
            // page, while 2 is below 4 and opens the e-mail, as the pairs above expect.
            sheet.getChildAt(2).performClick()
            // This idle also runs the sheet's dismissal, so the next pass finds the new sheet
            // under the same tag, not the old one.
            idle()
            assertEquals(uri, shadowOf(activity).nextStartedActivity.dataString)
        }

        // From settings, btnBack must return to home v2.
        activity.findViewById<View>(R.id.btnBack).performClick()
        idle()
        assertEquals(R.id.homeFragmentV2, nav.currentDestination?.id)
    }

    @Test
    fun whereConsentIsRequiredTheFormShowsAtStartAndSettingsOpensThePrivacyOptions() {
        // Set before the activity starts, so start-up treats the device as one where consent is
        // required.
        ConsentDebugSettings.debugGeographyEea = true
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("first_open_app", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Counts log lines under the UserMessagingPlatform tag and takes each one as a form shown:
        // one after start-up, and a second after the privacy-options row.
        fun formsShown() = ShadowLog.getLogsForTag("UserMessagingPlatform").size
        assertEquals(1, formsShown())
        // enable_home_v2 is not set here, and settingsButton is expected to open settings.
        activity.findViewById<View>(R.id.settingsButton).performClick()
        idle()
        val consentRow = activity.findViewById<View>(R.id.settingCmp)
        // The consent row must be visible where consent is required.
        assertEquals(View.VISIBLE, consentRow.visibility)
        // No idle comes between the click and the count, so the second form's log line must be
        // written during the click itself.
        consentRow.performClick()
        assertEquals(2, formsShown())
    }
}
