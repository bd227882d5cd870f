package com.my.target

import ads.BannerData
import ads.BannerExtras
import android.view.View
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import media.BannerImageHolder
import media.VideoMediaSize
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
            override fun setCtaOverlapsMedia(overlaps: Boolean) { this@BannerVideoLayoutTest.overlaps = overlaps }
            override fun onBannerClick(view: View) {}
        }
        val layout = BannerVideoLayout(object : BannerHost {}, null, handler, FrameLayout(context), null, context)
        layout.titleText.text = "Title"
        layout.descriptionText.text = "Description"
        layout.setBanner(BannerData().apply {
            videoBanner = BannerExtras().apply { automute = true; videoSize = VideoMediaSize("v.mp4", 1280, 720)
                image = BannerImageHolder("p.png").apply { bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888) } }
        })
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout.layout(0, 0, width, height)
        return layout
    }

    @Test
    fun portraitFitsTheVideoToTheWidthWithTextsBelow() {
        val layout = layout(1080, 1920)
        assertEquals("sound_off", layout.soundToggle.contentDescription)
        assertEquals(1080, layout.videoView.measuredWidth)
        assertEquals(607, layout.videoView.measuredHeight)
        assertEquals(View.VISIBLE, layout.sideImage.visibility)
        assertEquals(View.GONE, layout.altView.visibility)
        assertTrue(layout.titleText.top > layout.videoView.bottom)
        assertEquals(false, overlaps)
    }

    @Test
    fun landscapeFitsTheVideoToTheHeightWithThePanelBeside() {
        val layout = layout(1920, 1080)
        assertEquals(1080, layout.videoView.measuredHeight)
        assertEquals(1920, layout.videoView.measuredWidth)
        assertEquals(View.GONE, layout.titleText.visibility)
        assertEquals(View.GONE, layout.sideImage.visibility)
        assertTrue(layout.isWideLayout(1920))
        assertEquals(View.VISIBLE, layout.altView.visibility)
    }
}
