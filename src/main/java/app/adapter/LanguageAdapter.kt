/*
 * Lists Language entries as rows with a flag, a localized country name and a selection look built
 * from activated states and a blue or black text colour. ListAdapter diffs the rows by id, and
 * onBindViewHolder fills a recycled LanguageBinding from one entry. A tap passes that entry to the
 * optional onItemClick.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageBinding
import app.keyboard.loadImageSized
import app.keyboard.setOnClickAction
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.Language

class LanguageAdapter(
    private val onItemClick: ((Language) -> Unit)? = null
) : ListAdapter<Language, LanguageAdapter.LanguageViewHolder>(diffCallback) {

    class LanguageViewHolder(
        val binding: LanguageBinding,
        val onClick: ((Language) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType = 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        val binding = LanguageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LanguageViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding
        val context = binding.root.context
        binding.apply {
            // countryFlag and countryName are resource ids: the flag goes through loadImageSized
            // and the name through getString.
            ivFlag.loadImageSized(data.countryFlag)
            textView.text = context.getString(data.countryName)
            // The row and secondImageView both carry the selection as activated state, so
            // drawables that react to that state can change with it.
            root.isActivated = data.isSelected
            secondImageView.isActivated = data.isSelected
            // Both branches set a colour, because a recycled row would otherwise keep the blue
            // left by a previously selected language.
            textView.setTextColor(
                if (data.isSelected) binding.root.context.getColor(R.color.color_textBlue) else Color.BLACK
            )
            // The action reports the Language captured at this bind; when onItemClick is null,
            // nothing is invoked.
            root.setOnClickAction {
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
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Language,
                newItem: Language
            ): Boolean {
                // Only id and isSelected count as content, so an entry whose flag or name changes
                // under the same id is not rebound, while a change in selection is.
                return oldItem.id == newItem.id &&
                        oldItem.isSelected == newItem.isSelected
            }
        }

    }

}
