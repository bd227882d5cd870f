/*
 * NativeAdEngine binds a BannerItem to a container that holds a MediaAdView and reports to the
 * NativeAd's listener. The first test binds a carousel card and expects one show and one forwarded
 * click. The second closes the ad and registers again. The third binds a video, then raises
 * onVideoError and clicks again.
 */
package com.my.target

import ads.BannerExtras
import ads.BannerItem
import ads.CarouselItem
import ads.MediaClickListener
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import nativeads.NativeAd
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import media.VideoMediaSize
import views.MediaAdView

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NativeAdEngineTest {
    private val events = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = FrameLayout(activity).also { activity.setContentView(it) }
    private val media = MediaAdView(activity).also { container.addView(it) }
    private val card = CarouselItem()
    private val slot = NativeAd().apply {
        adListener = object : NativeAd.AdListener {
            override fun onShow() { events += "show" }
            override fun onClick() { events += "click" }
        }
    }
    /**
     * Built once per test instance with a banner holding a single carousel card.
     */
    private val engine = NativeAdEngine(slot, BannerItem().apply { carouselItems += card }, null, activity)

    @Test
    fun bindsCardsReportsShownOnceAndForwardsClicks() {
        engine.registerView(container, null, 0, null)
        // The test expects mediaState 3 for a banner with a carousel card, and a slider found for
        // the media view.
        assertEquals(3, engine.viewController.mediaState)
        assertNotNull(engine.viewController.findSlider(media))
        // the ad label, attached on screen, reported the show; a second show sends nothing
        assertEquals(listOf("show"), events)
        // The single card counts as shown.
        assertEquals(listOf(card), engine.shownCards)
        AdShownListener(engine.viewController).onShown()
        // A second onShown from AdShownListener adds nothing, so the show is reported once.
        assertEquals(listOf("show"), events)

        MediaClickListener(engine.viewController, 1).onClick(media)
        // A media click is passed on to the ad listener as onClick.
        assertEquals(listOf("show", "click"), events)
    }

    @Test
    fun closedAdStaysHiddenOnNextRegistration() {
        engine.registerView(container, null, 0, null)
        engine.close(activity)
        engine.registerView(container, null, 0, null)
        // Closing hides the container, and registering again does not make it visible.
        assertEquals(View.INVISIBLE, container.visibility)
    }

    @Test
    fun videoErrorFallsBackToTheImageAndClicksStillReachTheAd() {
        val banner = BannerItem().apply { extras = BannerExtras().apply { videoSize = VideoMediaSize("v.mp4", 640, 360) } }
        val video = NativeAdEngine(slot, banner, null, activity)
        video.registerView(container, null, 0, null)
        // A banner with a 640 × 360 video gives mediaState 1 instead of 3.
        assertEquals(1, video.viewController.mediaState)
        media.performClick()
        assertTrue(video.viewController.videoController.p) // the video dialog is open
        (video.viewController.listener as NativeAdEngine.EngineListener).onVideoError()
        assertEquals(0, video.viewController.mediaState)
        media.performClick()
        // A click after the error still reaches the ad listener.
        assertEquals("click", events.last())
    }
}
