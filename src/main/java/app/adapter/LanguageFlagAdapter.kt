/*
 * Shows selectable languages as rows with a localized name, a flag and a check mark on the
 * selected one. Lists are applied through ListAdapter, with diffCallback keyed on id. Each bind
 * fills a recycled LanguageFlagBinding from one Language. A tap forwards that Language to the
 * optional onItemClick and invokes nothing when it is null.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageFlagBinding
import app.keyboard.loadImageSized
import app.keyboard.setOnClickAction
import com.pelsarix.drawing.letter.keyboard.data.model.Language

class LanguageFlagAdapter(
    private val onItemClick: ((Language) -> Unit)? = null
) : ListAdapter<Language, LanguageFlagAdapter.LanguageFlagViewHolder>(diffCallback) {

    class LanguageFlagViewHolder(
        val binding: LanguageFlagBinding,
        val onClick: ((Language) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType = 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageFlagViewHolder {
        val binding = LanguageFlagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageFlagViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: LanguageFlagViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding
        val context = binding.root.context
        binding.apply {
            // countryName and countryFlag are resource ids, read through getString and
            // loadImageSized.
            textView.text = context.getString(data.countryName)
            ivFlag.loadImageSized(data.countryFlag)
            // The check mark becomes GONE when the language is not selected. It is set on every
            // bind, so a recycled row does not keep the mark from an earlier entry.
            ivCheckLanguage.isVisible = data.isSelected
            root.setOnClickAction {
                // The entry reported is the one captured when the row was bound, not one looked up
                // again by position.
                data.let { holder.onClick?.invoke(it) }
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Language>() {
            override fun areItemsTheSame(
                oldItem: Language,
                newItem: Language
            ): Boolean {
                // Rows match by id alone, so a Language with a new id is treated as an insert even
                // if its code and name equal another entry's.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Language,
                newItem: Language
            ): Boolean {
                // Content also covers the flag, name and code, so a change to any of them under
                // the same id rebinds the row. For example, if the id is kept and isSelected goes
                // from false to true, the row rebinds and the check mark appears.
                return oldItem.id == newItem.id &&
                        oldItem.isSelected == newItem.isSelected &&
                        oldItem.countryFlag == newItem.countryFlag &&
                        oldItem.countryName == newItem.countryName &&
                        oldItem.countryCode == newItem.countryCode
            }
        }

    }

}
