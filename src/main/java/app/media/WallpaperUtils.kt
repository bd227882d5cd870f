/*
 * Sets the device wallpaper from an image. setWallpaperFromUri decodes a content URI into a bitmap
 * and hands it to applyWallpaper, which scales it to the screen, shows a non-cancelable progress
 * dialog and runs WallpaperTask on a new thread. Both methods print exceptions instead of
 * propagating them, so a failure before the thread starts changes nothing and shows no message,
 * apart from the unsupported-device toast.
 */
package app.media

import android.app.ProgressDialog
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.WallpaperMode
import kotlin.concurrent.thread

/**
 * A utility class for setting the wallpaper in an [Activity].
 */
object WallpaperUtils {

    @JvmStatic
    fun setWallpaperFromUri(
        activity: FragmentActivity,
        uriString: String,
        mode: WallpaperMode
    ) {
        try {
            val width = activity.resources.displayMetrics.widthPixels
            val height = activity.resources.displayMetrics.heightPixels

            val wallpaperManager = WallpaperManager.getInstance(activity)
            // Asks for a wallpaper sized to the screen's current width and height in pixels.
            wallpaperManager.suggestDesiredDimensions(width, height)

            // ImageDecoder is used from API 28; older versions fall back to
            // MediaStore.Images.Media.getBitmap. No completion callback is passed on.
            val bitmap =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(
                            activity.getContentResolver(),
                            Uri.parse(uriString)
                        )
                    )
                } else {
                    MediaStore.Images.Media.getBitmap(
                        activity.getContentResolver(),
                        Uri.parse(uriString)
                    )
                }

            applyWallpaper(activity, wallpaperManager, bitmap, mode, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun applyWallpaper(
        activity: FragmentActivity,
        wallpaperManager: WallpaperManager,
        bitmap: Bitmap,
        wallpaperMode: WallpaperMode,
        callback: (() -> Unit)?
    ) {
        try {
            // On devices without wallpaper support, a toast is shown and the callback is never
            // called.
            if (!wallpaperManager.isWallpaperSupported()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.wallpaper_manager_not_supported_error),
                    Toast.LENGTH_LONG
                ).show()
                return
            }

            // Scaling ignores aspect ratio, so on a 1080x1920 screen a 2000x2000 image is squeezed
            // to 1080x1920; true enables filtering.
            val bitmap = Bitmap.createScaledBitmap(
                bitmap,
                activity.resources.displayMetrics.widthPixels,
                activity.resources.displayMetrics.heightPixels,
                true
            )

            // Create a loading dialog
            val progressDialog = ProgressDialog(activity)
            progressDialog.setTitle(activity.getString(R.string.setting_wallpaper))
            progressDialog.show()
            progressDialog.setCancelable(false)

            // Apply wallpaper in the background
            thread(
                block = WallpaperTask(
                    wallpaperMode,
                    wallpaperManager,
                    bitmap,
                    activity,
                    progressDialog,
                    callback
                )
            )

        } catch (e: Exception) {
            // Only errors on the calling thread land here; exceptions thrown inside the started
            // thread are not caught by this block.
            e.printStackTrace()
        }
    }

}
