/*
 * Starts the app on a fresh install and lets the splash run for ten seconds of looper time. It
 * then expects the language step to be the current destination, with its title and list shown.
 * Closing that step has to store first_open_app as false.
 */
package com.norridor.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.Preferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardingFlowTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun firstOpenGoesThroughTheLanguageStepAndIsNotShownAgain() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This advances the main looper's clock, so posts the splash delays for up to ten seconds
        // run before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.navigation_language, host.navController.currentDestination?.id)
        assertEquals(activity.getString(R.string.obHdYourLanguage), activity.findViewById<TextView>(R.id.tvTitleLanguage).text)
        // The splash's 9 languages, Spanish (the 2nd) checked while no code is stored.
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        assertEquals(9, list.adapter!!.itemCount)
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.itemView.isActivated)

        // The preference defaults to true when it is absent, so reading false proves that closing
        // the step wrote it.
        activity.findViewById<android.view.View>(R.id.btnClose).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Preferences(activity).sharedPreferences.getBoolean("first_open_app", true))
    }
}
