/*
 * Follows the space language flow on home v2. The full-home button opens the v2 space category
 * list, whose first category opens a detail screen, then the preview and the editor. Leaving the
 * editor through its back offer must then return straight to the list, past the detail and the
 * preview. Each step clicks a view, idles the main looper so navigation runs, and reads the
 * current destination from the NavController.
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
class SpaceLanguageDetailTest {
    @After
    fun stopApp() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun spaceListV2CategoryOpensItsDetailThenPreviewAndEditorWhoseExitReturnsToTheList() {
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("first_open_app", false).commit()
        // Set before the activity is built, so that the app starts on home v2, where btnFullHome
        // lives.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_home_v2" to true))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        // On home v2, btnFullHome opens the v2 space category list.
        activity.findViewById<View>(R.id.btnFullHome).performClick()
        idle()
        assertEquals(R.id.spaceLanguageCategoryV2Fragment, nav.currentDestination?.id)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerSpaceV2)
        // Waits up to 100 × 50 ms of real time, idling each pass, for the list to fill.
        repeat(100) { if (list.adapter!!.itemCount == 0) { Thread.sleep(50); idle() } }
        // A hand-made 1080×1920 px layout creates the holder for position 0, which is clicked
        // next.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.spaceLanguageDetailFragment, nav.currentDestination?.id)
        // The first category in the list is expected to be Galaxy, with the description Galaxy
        // letters.
        assertEquals("Galaxy", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Galaxy letters", activity.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The detail leads on to its category's preview, whose Try opens the editor with it.
        activity.findViewById<View>(R.id.btnTryKeyboard).performClick()
        idle()
        assertEquals(R.id.previewKeyboardFragment, nav.currentDestination?.id)
        activity.findViewById<View>(R.id.layoutNext).performClick()
        idle()
        assertEquals(R.id.createPelsaRixFragment, nav.currentDestination?.id)
        // The editor's category argument must still be Galaxy after passing through the detail and
        // the preview.
        assertEquals("Galaxy", nav.currentBackStackEntry!!.arguments!!.getParcelable<com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage>("category")!!.nameCategory)
        // The editor's back → Exit returns to the list the user came through.
        activity.onBackPressedDispatcher.onBackPressed()
        // System back in the editor is expected to show a NativeAdOfferDialog among the editor's
        // child fragments instead of leaving at once.
        idle()
        val editor = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // single() requires exactly one such dialog, and its binding must still be set;
        // secondTextView is the exit choice.
        editor.childFragmentManager.fragments.filterIsInstance<app.dialogs.NativeAdOfferDialog>().single().binding!!.secondTextView.performClick()
        idle()
        // Exit pops the editor, the preview and the detail together, landing on the list.
        assertEquals(R.id.spaceLanguageCategoryV2Fragment, nav.currentDestination?.id)
    }
}
