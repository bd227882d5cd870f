/*
 * RecyclerView list adapter of LanguageSelector rows. Each row is a padded TextView showing the
 * language's name in that language. The row is activated and colored by its checked flag, and taps
 * go to the optional click callback.
 */
package x8

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norridor.data.model.LanguageSelector
import com.pelsarix.drawing.letter.keyboard.R
import java.util.Locale

/** The language step's rows: each language's own name, the checked one activated. */
class LanguageAdapter(
    private val onItemClick: ((LanguageSelector) -> Any)? = null
) : ListAdapter<LanguageSelector, LanguageAdapter.Holder>(diff) {
    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        // countryCode serves as the Locale's language, and the name is shown in that same locale,
        // so "fr" gives "français".
        val locale = Locale(item.language.countryCode)
        holder.textView.text = locale.getDisplayLanguage(locale)
        holder.textView.isActivated = item.isCheck
        // The checked language shows in the app's blue, the others in plain black.
        holder.textView.setTextColor(if (item.isCheck) holder.textView.context.getColor(R.color.color_textBlue) else Color.BLACK)
        holder.textView.setOnClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        private val diff = object : DiffUtil.ItemCallback<LanguageSelector>() {
            // Rows match by language. Contents compare with equals, so a row rebinds only when
            // equals reports a change.
            override fun areItemsTheSame(oldItem: LanguageSelector, newItem: LanguageSelector) = oldItem.language == newItem.language
            override fun areContentsTheSame(oldItem: LanguageSelector, newItem: LanguageSelector) = oldItem == newItem
        }
    }
}
