/*
 * Hand-written view binding for the wallpaper preview screen. inflate builds
 * fragment_preview_set_wallpaper without a parent and passes each child, found by id, to the
 * constructor, which exposes them together with the root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R

class PreviewSetWallpaperBinding(
    private val rootView: View,
    val btnBack: View,
    val nativeAdView: NativeAdView,
    val timeText: TextView,
    val dateText: TextView,
    val wallpaperImage: ImageView,
    val btnApplyWallpaper: View
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): PreviewSetWallpaperBinding {
            val v = inflater.inflate(R.layout.fragment_preview_set_wallpaper, null, false)
            // If an id is absent, findViewById returns null, and the call fails because every
            // constructor parameter is a non-null Kotlin type.
            return PreviewSetWallpaperBinding(v, v.findViewById(R.id.btnBack), v.findViewById(R.id.nativeAdView), v.findViewById(R.id.timeText),
                v.findViewById(R.id.dateText), v.findViewById(R.id.wallpaperImage), v.findViewById(R.id.btnApplyWallpaper))
        }
    }
}
