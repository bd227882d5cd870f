package app.media

import android.app.ProgressDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.pelsarix.drawing.letter.keyboard.data.model.WallpaperMode

/** Sets the bitmap on the screens the mode names, then closes the progress dialog and runs the callback on the UI thread. */
class WallpaperTask(
    private val mode: WallpaperMode,
    private val wallpaperManager: WallpaperManager,
    private val bitmap: Bitmap,
    private val activity: FragmentActivity,
    private val progressDialog: ProgressDialog,
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val which = when (mode) {
            WallpaperMode.BOTH -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
            WallpaperMode.HOME -> WallpaperManager.FLAG_SYSTEM
            WallpaperMode.LOCK -> WallpaperManager.FLAG_LOCK
        }
        try {
            wallpaperManager.setBitmap(bitmap, null, true, which)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        activity.runOnUiThread {
            progressDialog.dismiss()
            callback?.invoke()
        }
    }
}
