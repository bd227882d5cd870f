/*
 * Shows two dialogs on a plain FragmentActivity. A touch on the colour picker followed by a click
 * on secondTextView must hand the picked colour to the callback as a hex string. The wallpaper
 * success dialog must call onDismissed on its own after about two seconds of virtual main-looper
 * time.
 */
package app.dialogs

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickerAndWallpaperDialogTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * JUnit makes a new test instance per method, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun colourPickerReturnsThePickedColour() {
        var picked: String? = null
        val dialog = ColorPickerDialog.newInstance { picked = it }
        dialog.show(activity.supportFragmentManager, "picker")
        idle()
        // The dialog view is measured and laid out by hand at 360 px wide, so the picker has a
        // size and x = 360 lands on its right edge.
        val root = dialog.binding!!.root
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, 360, root.measuredHeight)
        // Hue 0 (red), full saturation (right edge), full value (top edge).
        dialog.binding!!.colorPicker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 360f, 0f, 0))
        // Clicking secondTextView delivers the colour; the top-right touch must give pure red,
        // "#FF0000".
        dialog.binding!!.secondTextView.performClick()
        assertEquals("#FF0000", picked)
    }

    @Test
    fun wallpaperSuccessDialogClosesItselfAfterTwoSeconds() {
        var dismissed = false
        val dialog = WallpaperSuccessDialog().apply { onDismissed = { dismissed = true } }
        dialog.show(activity.supportFragmentManager, "success")
        idle()
        // 1900 ms is not enough and 2100 ms in total is, which brackets a two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1900))
        assertTrue(!dismissed)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        assertTrue(dismissed)
    }
}
