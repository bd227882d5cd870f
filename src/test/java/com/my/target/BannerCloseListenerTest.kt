package com.my.target

import ads.BannerContentView
import ads.CloseButtonView
import ads.PromoBanner
import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerCloseListenerTest {
    @Test
    fun onShownStartsViewabilityOnTheBannerViewWithTheCloseButtonAsFriendly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = BannerContentView(activity).apply { closeButton = CloseButtonView(activity) }
        activity.setContentView(content)
        var shows = 0
        val label = AdLabelView(activity).apply {
            eventListener = object : AdLabelView.AdEventListener() { override fun onShown() { shows++ } }
        }
        val stat = ViewabilityStat("viewabilityMeasurable", "https://t.example/v")
        val showTracker = ShowStatTracker(stat, arrayListOf(stat), 0L).apply { owner = label; stats = ads.TrackingData() }
        val banner = PromoBanner().apply {
            viewabilityTracker = ViewabilityTracker(arrayListOf(showTracker))
            holderRef = WeakReference(BannerHolder(content))
        }
        content.visibility = View.INVISIBLE
        BannerCloseListener(banner, content).onShown()
        assertSame(content.closeButton, banner.viewabilityTracker.friendlyViews[0].view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shows)
        content.visibility = View.VISIBLE
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertEquals(1, shows)
        banner.viewabilityTracker.release()
    }
}
