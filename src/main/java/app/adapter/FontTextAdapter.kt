/*
 * Shows a list of FontText entries, each drawing its sample text in its own typeface and marking
 * the selected one through the activated state. Lists arrive through ListAdapter's submitList,
 * where diffCallback decides which rows change. onBindViewHolder copies one entry into a recycled
 * TextOnlyBinding, and a tap hands that entry back through the optional onItemClick.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding
import app.dispatch.FontLoader
import app.keyboard.setOnClickAction
import com.pelsarix.drawing.letter.keyboard.data.model.FontText

/**
 * onItemClick may be null; rows still get a click action, but the null-safe call then invokes
 * nothing.
 */
class FontTextAdapter(
    private val onItemClick: ((FontText) -> Unit)? = null
) : ListAdapter<FontText, FontTextAdapter.FontTextViewHolder>(diffCallback) {

    class FontTextViewHolder(
        val binding: TextOnlyBinding,
        val onClick: ((FontText) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontTextViewHolder {
        val binding = TextOnlyBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return FontTextViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: FontTextViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding
        binding.apply {
            // The typeface is resolved from info.fontText on every bind, so a recycled row does
            // not keep the previous entry's font.
            textView.typeface = FontLoader.loadTypeface(data.info.fontText, root.context)
            root.isActivated = data.info.isSelected
            // The lambda captures the entry bound here, not the position, so a tap reports the
            // entry that was shown when the row was bound.
            root.setOnClickAction {
                data.let { holder.onClick?.invoke(it) }
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<FontText>() {
            override fun areItemsTheSame(
                oldItem: FontText,
                newItem: FontText
            ): Boolean {
                // Identity is the font name alone: two entries with the same nameFont count as one
                // item and are moved or rebound rather than inserted.
                return oldItem.info.nameFont == newItem.info.nameFont
            }

            override fun areContentsTheSame(
                oldItem: FontText,
                newItem: FontText
            ): Boolean {
                // Content matches only when the name, sample text and selection agree and info
                // itself compares equal. A false result rebinds the row, so toggling isSelected
                // refreshes its activated state.
                return oldItem.info.nameFont == newItem.info.nameFont &&
                        oldItem.info.fontText == newItem.info.fontText &&
                        oldItem.info.isSelected == newItem.info.isSelected &&
                        oldItem.info == newItem.info
            }
        }

    }

}
