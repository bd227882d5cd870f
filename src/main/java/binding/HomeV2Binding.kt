/*
 * View binding for the home screen: it keeps the root ConstraintLayout and references to its
 * banner slot, buttons, native ad view, list and header, and returns the root from getRoot.
 */
package binding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView

class HomeV2Binding(
    private val rootView: ConstraintLayout,
    val banner: LinearLayout,
    val btnMyCollection: ImageView,
    val btnBack: ImageView,
    val btnDiy: ImageView,
    val nativeAdView: NativeAdView,
    val recycler: RecyclerView,
    val header: View,
    val btnFullHome: ImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
