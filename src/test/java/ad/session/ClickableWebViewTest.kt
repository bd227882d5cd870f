package ad.session

import android.view.GestureDetector
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClickableWebViewTest {
    @Test
    fun touchesGoToTheClientsHostAndOnlyMovesAreConsumed() {
        val context = RuntimeEnvironment.getApplication()
        var downs = 0
        val host = TouchHost(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean { downs++; return true }
        })
        val view = ClickableWebView(context)
        view.webViewClient = ClickHandlerClient(host)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50f, 5f, 0)))
        assertEquals(1, downs)
        assertTrue(TouchDispatcher(null, 0).onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1f, 1f, 0)))
    }
}
