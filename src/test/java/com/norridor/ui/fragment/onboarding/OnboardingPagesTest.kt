/*
 * Drives the language step and the onboarding pager through the app's own taps. Remote config
 * defaults enable both steps, and they are set before the activity is created so the app reads
 * them at start. The first test picks a language, steps through every page and then restarts to
 * check that the stored code sets the locale. The second test leaves during onboarding and checks
 * that the next start marks the earlier pick.
 */
package com.norridor.ui.fragment.onboarding

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.Preferences
import s8.PreferencesProvider
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingPagesTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * Two seconds of looper time, enough for the posts that follow a tap.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun languageChoiceIsSavedAndPagesStepThroughNextToCompletion() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("config_enable_feature" to "{\"language\":true,\"onboarding\":true}"))
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        val rows = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        // Row 2 is the row that stores "vi" further down.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The activated state can arrive from another thread. The loop sleeps and drains the
        // looper up to 50 times and stops waiting as soon as the row is marked. It fails nothing
        // by itself; the assertions after it do.
        repeat(50) { if (!rows.findViewHolderForAdapterPosition(2)!!.itemView.isActivated) { Thread.sleep(20); idle() } }
        // The Spanish row that was checked by default is cleared, so only one row is marked at a
        // time.
        assertFalse(rows.findViewHolderForAdapterPosition(1)!!.itemView.isActivated)
        activity.findViewById<View>(R.id.btnClose).performClick()
        idle()
        // The code is read through PreferencesProvider, a separate wrapper from the Preferences
        // that holds first_open_app.
        assertEquals("vi", PreferencesProvider(activity).sharedPreferences.getString("pref_language_code", null))

        // 3 pages from the splash, with the full native-ad page before the last one.
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
        // Four pages in all: three onboarding pages plus the native-ad page.
        assertEquals(4, activity.findViewById<ViewPager2>(R.id.vpOnboarding).adapter!!.itemCount)
        repeat(4) {
            val adNext = activity.findViewById<View>(R.id.commonNextButton)
            (if (adNext.visibility == View.VISIBLE) adNext else activity.findViewById(R.id.btnNextModule)).performClick()
            idle()
        }
        assertTrue(nav.currentDestination?.id != R.id.nav_home)
        assertFalse(Preferences(activity).sharedPreferences.getBoolean("first_open_app", true))
        // A new start (a new process: the system's English again) is in the language picked.
        RuntimeEnvironment.setQualifiers("en")
        val restartedActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The system language is now "en", so a "vi" locale here proves the activity applies the
        // stored code when it starts.
        assertEquals("vi", restartedActivity.resources.configuration.locales[0].language)
    }

    // Left during onboarding, the app asks again on its next start, with the language picked marked: Română, the last row.
    @Test
    fun theNextStartMarksTheLanguagePickedBefore() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("config_enable_feature" to "{\"language\":true,\"onboarding\":true}"))
        // findViewHolderForAdapterPosition finds only rows that are bound. Measuring and laying
        // out at 1080x2200 before each lookup makes the last row, number 8, exist.
        fun RecyclerView.row(position: Int): View {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2200)
            return findViewHolderForAdapterPosition(position)!!.itemView
        }
        fun rows(): RecyclerView {
            // Every call builds a new activity over the same stored preferences, which stands for
            // the app's next start.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            return activity.findViewById(R.id.rvLanguage)
        }
        val first = rows()
        first.row(8).performClick()
        repeat(50) { if (!first.row(8).isActivated) { Thread.sleep(20); idle() } }
        // The close button lives in the activity, so it is reached through the list's root view.
        first.rootView.findViewById<View>(R.id.btnClose).performClick()
        idle()
        val again = rows()
        // Out of all nine rows, only row 8 is marked.
        assertEquals(listOf(8), (0 until 9).filter { again.row(it).isActivated })
    }
}
