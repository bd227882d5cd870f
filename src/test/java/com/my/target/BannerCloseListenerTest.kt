/*
 * BannerCloseListener.onShown adds the content's close button to the banner's viewability tracker
 * as a friendly view and starts it. Each ShowStatTracker calls its owner's onShown once the view
 * has stayed visible for its window. Both trackers share the shows counter, so the second part
 * expects 2.
 */
package com.my.target

import ads.*
import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerCloseListenerTest {
    private val stat = ViewabilityStat("viewabilityMeasurable", "https://t.example/v")
    private var shows = 0

    /**
     * One viewability stat, a window in milliseconds, an AdLabelView owner whose listener counts
     * shows, and empty TrackingData.
     */
    private fun showTracker(window: Long, context: android.content.Context) = ShowStatTracker(stat, arrayListOf(stat), window).apply {
        owner = AdLabelView(context).apply { eventListener = object : AdLabelView.AdEventListener() { override fun onShown() { shows++ } } }
        stats = TrackingData()
    }

    @Test
    fun shownBannerIsTrackedUntilVisibleForTheViewedWindow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = BannerContentView(activity).apply { closeButton = CloseButtonView(activity) }
        activity.setContentView(content)
        val banner = PromoBanner().apply {
            viewabilityTracker = ViewabilityTracker(arrayListOf(showTracker(1000L, activity)))
            holderRef = WeakReference(BannerHolder(content))
        }
        content.visibility = View.INVISIBLE
        // Started while invisible, so the first 1200 ms do not count toward the window.
        BannerCloseListener(banner, content).onShown()
        assertSame(content.closeButton, banner.viewabilityTracker.friendlyViews[0].view)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(1200))
        content.visibility = View.VISIBLE
        looper.idleFor(Duration.ofMillis(800))
        // Visible for only 800 ms of the 1000 ms window, so nothing yet; after 1000 more ms, 1800
        // ms in total, the show fires once.
        assertEquals(0, shows)
        looper.idleFor(Duration.ofMillis(1000))
        assertEquals(1, shows)
        banner.viewabilityTracker.release()

        // A holder already released: the tracker still starts, with no close button to add.
        val released = PromoBanner().apply {
            viewabilityTracker = ViewabilityTracker(arrayListOf(showTracker(0L, activity)))
            // A null referent stands for a holder already released.
            holderRef = WeakReference<BannerHolder>(null)
        }
        BannerCloseListener(released, content).onShown()
        looper.idleFor(Duration.ofMillis(1000))
        // A zero window fires as soon as the tracker checks, within the next second.
        assertEquals(2, shows)
        released.viewabilityTracker.release()
    }

}
