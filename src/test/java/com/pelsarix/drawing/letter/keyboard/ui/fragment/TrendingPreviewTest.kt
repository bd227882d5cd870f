/*
 * Opens a trending theme on home v2 and follows it to the trending preview, then to its category's
 * keyboard preview and on to the editor. After start-up the test waits for the trending list to
 * fill, lays it out by hand and clicks the first row. After the cover click it polls until the
 * destination changes. It ends by checking the editor's isFrom argument.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.Preferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TrendingPreviewTest {
    @After
    fun stopApp() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun trendingThemeOpensThePreviewOfItsCategoryAndTryOpensTheEditor() {
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("first_open_app", false).commit()
        // Set before the activity is built, so the app starts on home v2, which holds the trending
        // list.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_home_v2" to true))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        val trending = activity.findViewById<RecyclerView>(R.id.recycler)
        // Waits up to 100 × 50 ms of real time, idling each pass, for trending items.
        repeat(100) { if (trending.adapter!!.itemCount == 0) { Thread.sleep(50); idle() } }
        // Measuring and laying out at 1080×1920 px creates the holder for position 0 before it is
        // clicked.
        trending.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        trending.layout(0, 0, 1080, 1920)
        trending.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.trendingPreviewFragment, nav.currentDestination?.id)
        // The cover carries its word.
        val cover = activity.findViewById<View>(R.id.ivCover)
        // The label is the second child of the cover's parent and must read the try_keyboard
        // string.
        assertEquals(activity.getString(R.string.try_keyboard), ((cover.parent as android.view.ViewGroup).getChildAt(1) as TextView).text)
        cover.performClick()
        // Polls up to 100 × 50 ms of real time, idling each pass, until navigation leaves the
        // trending preview; the assert below fails if it never does.
        repeat(100) { if (nav.currentDestination?.id == R.id.trendingPreviewFragment) { Thread.sleep(50); idle() } }
        assertEquals(R.id.previewKeyboardFragment, nav.currentDestination?.id)
        // The first trending theme's category is expected to be named Rose.
        assertEquals("Rose", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        activity.findViewById<View>(R.id.layoutNext).performClick()
        idle()
        assertEquals(R.id.createPelsaRixFragment, nav.currentDestination?.id)
        // For this path, the editor's isFrom argument must be Trending.
        assertEquals("Trending", nav.currentBackStackEntry!!.arguments!!.getString("isFrom"))
    }
}
