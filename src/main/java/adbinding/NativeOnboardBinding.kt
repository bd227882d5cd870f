/*
 * View binding for the native-ad onboarding page: a frame root holding a loading layout and the
 * native ad view.
 */
package adbinding

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.binding.RootOnlyBinding
import com.braly.ads.NativeAdView

class NativeOnboardBinding(
    private val rootView: FrameLayout,
    val layoutLoading: RootOnlyBinding,
    val nativeAdView: NativeAdView
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
