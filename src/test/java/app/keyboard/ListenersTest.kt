/*
 * Checks PageChangeListener, which forwards ViewPager2 callbacks to three lambdas (scroll, state,
 * selected), and UrlEncodedParams, which collects form-encoded key=value strings.
 */
package app.keyboard

import androidx.viewpager2.widget.ViewPager2
import app.keyboard.config.UrlEncodedParams
import org.junit.Assert.assertEquals
import org.junit.Test

class ListenersTest {
    @Test
    fun pageListenerReportsOnlyScrollStateChanges() {
        val states = mutableListOf<Int>()
        val selected = mutableListOf<Int>()
        val listener = PageChangeListener({ _, _, _ -> }, { states += it }, { selected += it })
        listener.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_IDLE)
        listener.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_DRAGGING)
        listener.onPageScrollStateChanged(ViewPager2.SCROLL_STATE_DRAGGING)
        listener.onPageSelected(2)
        // IDLE, DRAGGING, DRAGGING forwards a single DRAGGING: neither the first IDLE nor the
        // repeated state is passed on.
        assertEquals(listOf(ViewPager2.SCROLL_STATE_DRAGGING), states)
        assertEquals(listOf(2), selected)
    }

    @Test
    fun urlEncodedParamsEncodeValuesOnly() {
        val params = UrlEncodedParams(arrayListOf())
        params.writeString("a b", "x y&z")
        // The key keeps its space as written, while the value is form-encoded: space becomes + and
        // & becomes %26.
        assertEquals(listOf("a b=x+y%26z"), params.params)
    }
}
