/*
 * Checks WallpaperUtils.applyWallpaper against Robolectric's WallpaperManager shadow and
 * PlayerHolder's recovery from a playback error. The wallpaper test polls because its callback
 * does not arrive synchronously. The player test feeds an error straight into
 * PlayerRecoveryListener and expects a new, muted player plus the onPlayerReady callback.
 */
package app.media

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.customize.koin
import com.pelsarix.drawing.letter.keyboard.data.model.WallpaperMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaHelpersTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun applyWallpaperSetsLockScreenOnlyAndCallsBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = WallpaperManager.getInstance(activity)
        var applied = false
        // A 4 × 8 bitmap in LOCK mode; the lambda flips applied when the work ends.
        WallpaperUtils.applyWallpaper(activity, manager, Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888),
            WallpaperMode.LOCK) { applied = true }
        // Each round sleeps and then idles the main looper, giving both the background work and a
        // callback posted to the main thread a chance to run, for up to about two seconds.
        repeat(200) {
            if (!applied) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }
        val metrics = activity.resources.displayMetrics
        val lock = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK)!!
        assertEquals(true, applied)
        // The stored lock image has the display's size, not 4 × 8, so the bitmap is scaled to the
        // screen first.
        assertEquals(metrics.widthPixels, lock.width)
        assertEquals(metrics.heightPixels, lock.height)
        // LOCK mode leaves the home-screen wallpaper unset.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun playerHolderIsInTheGraph() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val holder = koin<PlayerHolder>()
        // The current player is kept to check below that recovery creates a different instance.
        val failed = holder.player
        var ready = false
        holder.onPlayerReady = { ready = true }
        PlayerRecoveryListener(holder, androidx.media3.common.MediaItem.fromUri("asset:///v.mp4"))
            .onPlayerError(androidx.media3.common.PlaybackException("x", null, 0))
        assertEquals(true, ready)
        assertNotNull(holder.player)
        assertEquals(false, holder.player === failed)
        // The replacement player is muted.
        assertEquals(0f, holder.player!!.volume)
    }
}
