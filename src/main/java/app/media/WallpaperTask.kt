/*
 * A function object run on a worker thread. It applies a bitmap as the wallpaper, then returns to
 * the UI thread to close the progress dialog.
 */
package app.media

import android.app.ProgressDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.pelsarix.drawing.letter.keyboard.data.model.WallpaperMode

/** Sets the bitmap for the mode's screens off the main thread, then closes the dialog and calls back on it. */
class WallpaperTask(
    private val wallpaperMode: WallpaperMode,
    private val wallpaperManager: WallpaperManager,
    private val bitmap: Bitmap,
    private val activity: FragmentActivity,
    private val progressDialog: ProgressDialog,
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        try {
            // The null crop hint uses the whole bitmap, true allows backup, and the mode's flags
            // pick the home screen, the lock screen or both.
            wallpaperManager.setBitmap(bitmap, null, true, wallpaperMode.flags)
        } catch (e: Exception) {
            // A failure is only printed. The dialog still closes and the callback still runs.
            e.printStackTrace()
        }
        activity.runOnUiThread {
            progressDialog.dismiss()
            callback?.invoke()
        }
    }
}
