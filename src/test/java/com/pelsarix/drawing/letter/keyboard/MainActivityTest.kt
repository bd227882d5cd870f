package com.pelsarix.drawing.letter.keyboard

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SplashFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
    fun stop() = stopKoin()

    @Test
    fun startShowsTheSplashScreen() {
        // A returning user: the splash goes on to home, which stays where it is until home is built.
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("first_open_app", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        assertNotNull(activity.findViewById(R.id.lottieAnimation))
        assertNotNull(activity.findViewById(R.id.bannerSpl))
        assertEquals(activity.getString(R.string.app_name), activity.findViewById<TextView>(R.id.tvSplashTitle).text)
    }
}
