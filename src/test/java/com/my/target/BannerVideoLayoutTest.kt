/*
 * Lays out BannerVideoLayout with a 1280 × 720 muted video at 1080 × 1920 and at 1920 × 1080. In
 * portrait the video is scaled to the full width with the texts below it; in landscape the video
 * fills the width, the title is hidden and the alternate panel shows. The handler records whether
 * the call-to-action overlaps the media.
 */
package com.my.target

import ads.BannerData
import ads.BannerExtras
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import media.BannerImageHolder
import media.VideoMediaSize
import android.graphics.Bitmap
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerVideoLayoutTest {
    private var overlaps: Boolean? = null

    private fun layout(width: Int, height: Int): BannerVideoLayout {
        val context = RuntimeEnvironment.getApplication()
        val handler = object : BannerActionHandler {
            // Stores the last value passed in; only the portrait case is asserted, before
            // landscape overwrites it.
            override fun setCtaOverlapsMedia(overlaps: Boolean) { this@BannerVideoLayoutTest.overlaps = overlaps }
            override fun onBannerClick(view: View) {}
        }
        val layout = BannerVideoLayout(object : BannerHost {}, null, handler, FrameLayout(context), null, context)
        layout.titleText.text = "Title"
        layout.descriptionText.text = "Description"
        layout.setBanner(BannerData().apply {
            // automute is set, so the sound toggle is described as "sound_off".
            videoBanner = BannerExtras().apply { automute = true; videoSize = VideoMediaSize("v.mp4", 1280, 720)
                // The image bitmap matches the video's 1280 × 720 size.
                image = BannerImageHolder("p.png").apply { bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888) } }
        })
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout.layout(0, 0, width, height)
        return layout
    }

    @Test
    fun portraitPutsTextsBelowTheVideoAndLandscapeThePanelBeside() {
        val portrait = layout(1080, 1920)
        assertEquals("sound_off", portrait.soundToggle.contentDescription)
        // 1080 × 720 / 1280 = 607.5, which is truncated to 607.
        assertEquals(607, portrait.videoView.measuredHeight)
        assertEquals(View.GONE, portrait.altView.visibility)
        // The title is laid out entirely below the video, not over it.
        assertTrue(portrait.titleText.top > portrait.videoView.bottom)
        assertEquals(false, overlaps)
        val landscape = layout(1920, 1080)
        // The landscape video keeps the full 1920 width.
        assertEquals(1920, landscape.videoView.measuredWidth)
        assertEquals(View.GONE, landscape.titleText.visibility)
        assertEquals(View.VISIBLE, landscape.altView.visibility)
    }
}
