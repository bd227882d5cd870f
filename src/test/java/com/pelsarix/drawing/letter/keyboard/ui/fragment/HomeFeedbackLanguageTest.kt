/*
 * Walks from home through the settings screen: it sends feedback, then switches the language. A
 * language change recreates the activity, so the activity variable is swapped for the controller's
 * new instance. The navigation state is checked to survive that recreation. Back from home at the
 * end has to show a dialog.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.Preferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFeedbackLanguageTest {
    @After
    fun stopApp() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun homeSettingsFeedbackSendAndLanguageSwitch() {
        // A returning user starts at home rather than onboarding.
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("first_open_app", false).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        var activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // dest() reads the activity variable each time it runs, so after the variable is
        // reassigned it follows the recreated activity.
        fun dest() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController.currentDestination?.id
        assertEquals(R.id.homeFragment, dest())
        activity.findViewById<View>(R.id.settingsButton).performClick(); idle()
        activity.findViewById<View>(R.id.settingFeedbackContainer).performClick(); idle()
        val send = activity.findViewById<View>(R.id.btnSend)
        activity.findViewById<EditText>(R.id.edtFeedBack).setText("  ")
        // Text that is only spaces counts as empty and leaves Send inactive. "Nice app" then turns
        // it on.
        assertFalse(send.isActivated)
        activity.findViewById<EditText>(R.id.edtFeedBack).setText("Nice app")
        assertTrue(send.isActivated)
        send.performClick(); idle()
        // Sending returns to the settings screen.
        assertEquals(R.id.settingFragment, dest())

        activity.findViewById<View>(R.id.settingLanguageContainer).performClick(); idle()
        val rows = activity.findViewById<RecyclerView>(R.id.rvLanguage)
        // Waits until the language rows have loaded, since reading them may take a few rounds.
        repeat(50) { if (rows.adapter!!.itemCount == 0) { Thread.sleep(20); idle() } }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // Laying the list out at 1080x1920 binds the row that is tapped next.
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        activity.findViewById<View>(R.id.btnCheckLanguage).performClick()
        // Twenty rounds of sleeping and draining give the recreation time to finish.
        repeat(20) { Thread.sleep(20); idle() }
        assertEquals(1, Preferences(activity).getIdLanguage())
        // The controller now holds a new activity, which proves the language change recreated it.
        assertNotSame(activity, controller.get())
        activity = controller.get()
        assertEquals(R.id.settingFragment, dest())

        activity.findViewById<View>(R.id.btnBack).performClick(); idle()
        assertEquals(R.id.homeFragment, dest())
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        // Back from home shows a dialog instead of closing at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
