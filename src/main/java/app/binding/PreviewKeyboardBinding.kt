/*
 * Inflates the keyboard preview layout without attaching it and collects its views by id into one
 * binding. Every view comes from that one inflated tree, and the binding holds no state beyond
 * these references.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.pelsarix.drawing.letter.keyboard.R

class PreviewKeyboardBinding(
    private val rootView: View,
    val btnBack: ImageView,
    val tvTitle: TextView,
    val rvLanguageKeyboard: RecyclerView,
    val btnChangeLanguage: View,
    val layoutNext: View,
    val banner: LinearLayout,
    val layoutKeyboard: LinearLayout,
    val ivBackground: LinearLayout,
    val ivFlag: ImageView,
    val countryNameView: TextView,
    val ivPreviewKeyboard: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The change-language button toggles the language list and shows whether it is open. */
    val languageToggle: View get() = btnChangeLanguage
    /**
     * This is the same view as languageToggle and btnChangeLanguage, so listeners or state set
     * through any of the three act on one view.
     */
    val selectionView: View get() = btnChangeLanguage

    companion object {
        fun inflate(inflater: LayoutInflater): PreviewKeyboardBinding {
            // With a null parent, the root's layout_ attributes are not turned into layout params
            // until the root is added to a container.
            val v = inflater.inflate(R.layout.fragment_preview_keyboard, null, false)
            // Arguments must match the constructor order. findViewById takes each property's type,
            // so ivBackground, for example, must be a LinearLayout in the layout, or a
            // ClassCastException follows.
            return PreviewKeyboardBinding(v, v.findViewById(R.id.btnBack), v.findViewById(R.id.tvTitle), v.findViewById(R.id.rvLanguageKeyboard),
                v.findViewById(R.id.btnChangeLanguage), v.findViewById(R.id.layoutNext), v.findViewById(R.id.banner),
                v.findViewById(R.id.layoutKeyboard), v.findViewById(R.id.ivBackground), v.findViewById(R.id.ivFlag),
                v.findViewById(R.id.countryNameView), v.findViewById(R.id.ivPreviewKeyboard))
        }
    }
}
