package com.my.target

import ads.RenderStatTracker
import ads.TrackingData
import android.os.SystemClock
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShowStatTrackerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val stat = ViewabilityStat("viewabilityMeasurable", "https://t.example/v")

    @Test
    fun showIsReportedOnceAfterTheViewedWindow() {
        var shows = 0
        val label = AdLabelView(context).apply {
            eventListener = object : AdLabelView.AdEventListener() { override fun onShown() { shows++ } }
        }
        val tracker = ShowStatTracker(stat, arrayListOf(stat), 1000L)
        tracker.owner = label
        tracker.stats = TrackingData()
        val view = View(context)
        tracker.onVisibilityChanged(true, 60f, view)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        tracker.onVisibilityChanged(false, 10f, view)
        tracker.onVisibilityChanged(true, 60f, view)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        tracker.onVisibilityChanged(true, 60f, view)
        assertEquals(0, shows)
        ShadowSystemClock.advanceBy(Duration.ofMillis(500))
        tracker.onVisibilityChanged(true, 60f, view)
        tracker.onVisibilityChanged(true, 60f, view)
        assertEquals(1, shows)
        assertTrue(tracker.released)
    }

    @Test
    fun renderTrackerSendsOnRenderOnlyAndStops() {
        val tracker = RenderStatTracker(stat, arrayListOf(stat), arrayListOf(stat))
        tracker.onVisibilityChanged(true, 100f, View(context))
        assertEquals(false, tracker.released)
        tracker.onViewClick(View(context))
        assertTrue(tracker.released)
        assertEquals(null, tracker.showStats)
    }
}
