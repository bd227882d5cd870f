/*
 * Inflates the same language row layout as LanguageBinding and finds the same three views by the
 * same ids. Only the third property's name differs.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pelsarix.drawing.letter.keyboard.R

class LanguageFlagBinding(
    private val rootView: View,
    val ivFlag: ImageView,
    val textView: TextView,
    val ivCheckLanguage: ImageView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): LanguageFlagBinding {
            // With attach true, inflate returns the parent rather than the row, so the lookups
            // search the parent.
            val v = inflater.inflate(R.layout.item_language, parent, attach)
            return LanguageFlagBinding(v, v.findViewById(R.id.ivFlag), v.findViewById(R.id.tvLanguageName), v.findViewById(R.id.ivCheckLanguage))
        }
    }
}
