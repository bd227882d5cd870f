/*
 * Inflates the flower category screen and holds its back button, list, native ad view and banner
 * container.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R

class FlowerLanguageCategoryV2Binding(
    private val rootView: View,
    val btnBack: ImageView,
    val recyclerView: RecyclerView,
    val nativeAdView: NativeAdView,
    val banner: LinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FlowerLanguageCategoryV2Binding {
            // With a null parent, the root's layout_ attributes are ignored until a container adds
            // it; every view is looked up once here.
            val v = inflater.inflate(R.layout.fragment_flower_category_v2, null, false)
            return FlowerLanguageCategoryV2Binding(v, v.findViewById(R.id.btnBack), v.findViewById(R.id.recyclerFlower),
                v.findViewById(R.id.nativeAdView), v.findViewById(R.id.banner))
        }
    }
}
