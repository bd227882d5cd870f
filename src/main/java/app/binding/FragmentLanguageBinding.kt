/*
 * Holds a screen's list, toolbar title, back and check buttons and native ad view. All are passed
 * in by the creator, and the root is returned as a ConstraintLayout.
 */
package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView

class FragmentLanguageBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ImageView,
    val btnCheckLanguage: ImageView,
    val nativeAd: NativeAdView,
    val recyclerView: RecyclerView,
    val layoutToolbar: FrameLayout,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
