/*
 * Inflates the home screen and holds its settings button, three entry cards, native ad view and
 * banner.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.braly.ads.NativeAdView
import com.pelsarix.drawing.letter.keyboard.R

class HomeBinding(
    private val rootView: View,
    val settingsButton: View,
    val diyCard: View,
    val spaceCard: View,
    val collectionCard: View,
    val nativeAdView: NativeAdView,
    val banner: LinearLayout
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): HomeBinding {
            // Inflated without a parent, so the caller must add binding.root to a container; each
            // field is found once at inflate time.
            val v = inflater.inflate(R.layout.fragment_home, null, false)
            return HomeBinding(v, v.findViewById(R.id.settingsButton), v.findViewById(R.id.diyCard), v.findViewById(R.id.spaceCard),
                v.findViewById(R.id.collectionCard), v.findViewById(R.id.nativeAdView), v.findViewById(R.id.banner))
        }
    }
}
