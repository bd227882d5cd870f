/*
 * Checks that MarkFirstOpenTask and ShowOnboardingTask, each given the AppPrefsHolder from Koin,
 * write their flags when run. first_open_app goes from its default true to false, and
 * show_onboarding becomes true.
 */
package app.content

import app.customize.koin
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlagsTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun firstOpenAndOnboardingFlagsAreWritten() {
        val holder = koin<AppPrefsHolder>()
        val prefs = holder.prefs.sharedPreferences
        assertTrue(prefs.getBoolean("first_open_app", true))
        MarkFirstOpenTask(holder).run()
        ShowOnboardingTask(holder).run()
        // These reads use the opposite defaults, so each check fails unless the task wrote its
        // key.
        assertFalse(prefs.getBoolean("first_open_app", true))
        assertTrue(prefs.getBoolean("show_onboarding", false))
    }
}
