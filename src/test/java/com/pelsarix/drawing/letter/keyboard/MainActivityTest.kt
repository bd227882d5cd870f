/*
 * Checks that a returning user goes from the splash to home without any onboarding. first_open_app
 * is stored as false before the activity is built. The test then expects HomeFragment to be the
 * current and primary fragment, with the splash one entry below it on the back stack.
 */
package com.pelsarix.drawing.letter.keyboard

import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.Preferences

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun returningUserGoesFromTheSplashToHome() {
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("first_open_app", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.homeFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        assertEquals(R.id.splashFragment, host.navController.previousBackStackEntry?.destination?.id)
    }
}
