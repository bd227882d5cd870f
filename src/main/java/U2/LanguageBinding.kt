/*
 * Holds views that were already found: a banner, close button, native ad, list and a nested
 * TitleBinding, with a FrameLayout root; it has no inflate, so callers build it.
 */
package U2

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView

class LanguageBinding(
    private val rootView: FrameLayout,
    val banner: RelativeLayout,
    val closeButton: ImageView,
    val nativeAd: NativeAdView,
    val languageList: RecyclerView,
    val titleBlock: TitleBinding
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
