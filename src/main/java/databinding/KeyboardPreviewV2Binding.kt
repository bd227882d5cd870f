/*
 * Holds the keyboard preview screen's views under a ConstraintLayout root; callers construct it
 * directly from views they already hold, and getRoot returns that ConstraintLayout type.
 */
package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView

class KeyboardPreviewV2Binding(
    private val rootView: ConstraintLayout,
    val banner: LinearLayout,
    val btnBack: ImageView,
    val btnTryKeyboard: TextView,
    val nativeAdView: NativeAdView,
    val recyclerView: RecyclerView,
    val frameLayout: FrameLayout
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
