/*
 * Starts MainActivity with no active network in Robolectric's ConnectivityManager shadow, finds
 * the NetworkErrorDialog the current screen shows, restores the network and clicks the dialog's
 * view, expecting the dialog to close.
 */
package app.dialogs

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.Preferences

@RunWith(RobolectricTestRunner::class)
class NetworkErrorDialogTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun withoutNetworkTheScreenShowsTheDialogAndRetryClosesItOnceOnline() {
        // A returning user, so the screen shown is home (not the onboarding module).
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("first_open_app", false).commit()
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.get()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The original network info is saved before it is cleared, so it can be restored later.
        val online = cm.activeNetworkInfo
        // Cleared before setup, so the check made while the screen starts sees no network.
        shadowOf(cm).setActiveNetworkInfo(null)
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's primary navigation fragment hosts the current screen as its own primary
        // navigation fragment; the dialog is a child of that screen.
        val screen = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        // single() fails the test if there is no dialog or if more than one was added.
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<NetworkErrorDialog>().single()
        assertNotNull(dialog.dialog!!.findViewById(2131362021))

        shadowOf(cm).setActiveNetworkInfo(online)
        // The restored network is given a second of looper time before the click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        dialog.dialog!!.findViewById<android.view.View>(2131362021).performClick()
        // Five seconds of virtual time let any delayed work started by the click run; the
        // assertion accepts either a dismissed dialog or a hidden one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertTrue(dialog.dialog?.isShowing != true)
    }
}
