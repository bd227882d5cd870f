/*
 * Drives StickerView directly in native graphics mode, so drawing into a Bitmap gives real pixels.
 * The test adds two drawable stickers and a text sticker, then passes a second pot and text. It
 * touches the view, draws it, and removes one sticker. A listener object implements
 * StickerView.a_2 and records what it is called with. The expected lists, sizes and pixel follow
 * from the 400 × 400 layout and 100 × 100 drawables.
 */
package app.sticker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import com.xiaopo.flying.sticker.StickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerLayersTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * A plain ColorDrawable reports an intrinsic size of -1, so fixed 100 × 100 dimensions give
     * each sticker a size to scale and hit-test.
     */
    private fun square(color: Int) = object : ColorDrawable(color) {
        override fun getIntrinsicWidth() = 100
        override fun getIntrinsicHeight() = 100
    }

    @Test
    fun stickersAreAddedReplacedRemovedByTypeAndSelectedByTouch() {
        val context = RuntimeEnvironment.getApplication()
        val view = StickerView(context)
        // Exact 400 × 400 measure and layout give the view the bounds that the touch coordinates
        // and the 400 × 400 bitmap assume.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 400, 400)
        val selected = mutableListOf<Int>()
        // Only two callbacks record anything: a adds the index it receives and e adds -1, so the
        // touch sequence below is read off the selected list.
        view.B = object : StickerView.a_2 {
            override fun a(sticker: Sticker, index: Int) { selected += index }
            override fun b(sticker: Sticker?) {}
            override fun e() { selected += -1 }
            override fun f(sticker: Sticker) {}
            override fun h(sticker: Sticker) {}
            override fun i(sticker: Sticker) {}
            override fun k(sticker: Sticker) {}
            override fun m(sticker: Sticker) {}
            override fun n(sticker: Sticker) {}
        }
        view.a(DrawableSticker(square(Color.RED), "Keyboard"), 1)
        view.a(DrawableSticker(square(Color.GREEN), "Pots"), 16)
        val text = TextSticker(context, square(Color.BLUE)).apply { text = "Hi"; resizeText() }
        view.c(text)
        // A second pot and a second text replace the first ones in place.
        val pot2 = DrawableSticker(square(Color.YELLOW), "Pots")
        view.c(pot2)
        view.c(TextSticker(context, square(Color.BLUE)).apply { this.text = "Ho"; resizeText() })
        // Still three entries after the second pot and text, with pot2 at index 1, where the green
        // pot was.
        assertEquals(3, view.f.size)
        assertSame(pot2, view.f[1])
        assertEquals("Ho", (view.f[2] as TextSticker).text)

        // The green pot sits at the bottom, scaled to half the view: 100..300 x 200..400.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150f, 390f, 0))
        // The corner at (5, 5) is outside every sticker, which accounts for the -1 after the pot's
        // index 1.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertEquals(listOf(1, -1), selected)

        val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The replacement pot is drawn where the green pot was, so the pixel inside its area is
        // yellow.
        assertEquals(Color.YELLOW, bitmap.getPixel(150, 390))

        // The test expects l(4) to give 1 here, -1 once n has been applied to that entry, l(1) to
        // stay 0, and f to shrink from three entries to two.
        assertEquals(1, view.l(4))
        view.n(view.f[view.l(4)])
        assertEquals(-1, view.l(4))
        assertEquals(0, view.l(1))
        assertEquals(2, view.f.size)
    }
}
