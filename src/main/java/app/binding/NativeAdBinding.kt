/*
 * Groups a frame root with its native ad view and a shimmer placeholder binding; fallbackLayout is
 * another name for that shimmer.
 */
package app.binding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView

class NativeAdBinding(
    private val rootView: FrameLayout,
    val nativeAdView: NativeAdView,
    val shimmer: RootOnlyBinding
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    /** FragmentCallback 5 reads the shimmer placeholder as the page's fallback layout. */
    val fallbackLayout: RootOnlyBinding get() = shimmer
}
