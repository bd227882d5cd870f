/*
 * Shows customize items in a list where position 0 is always an add tile and every later position
 * is an image tile, both inflated from the same item_background layout. The adapter diffs
 * submitted lists by id, picks the holder type from the position alone and binds each holder
 * through the shared BaseViewHolder.bind. Clicks go through debounced listeners to the two
 * optional callbacks given to the constructor.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.config.Config
import app.keyboard.loadImageSized
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.databinding.ItemBackgroundBinding

class CustomizeAdapter(
    private val onAddClick: (() -> Any)? = null,
    private val onItemClick: ((CustomizeItem) -> Unit)? = null
) : ListAdapter<CustomizeItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The item at position 0 is still read from the list, but the add tile ignores it, so callers
     * must put a placeholder first; an empty list shows no add tile at all.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) AddViewHolder.VIEW_TYPE else ItemViewHolder.VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_background, parent, false)
        return if (viewType == AddViewHolder.VIEW_TYPE) {
            AddViewHolder(ItemBackgroundBinding.bind(view), this.onAddClick)
        } else {
            ItemViewHolder(ItemBackgroundBinding.bind(view), this.onItemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns the two BaseViewHolder
        // subclasses.
        val baseViewHolder = holder as BaseViewHolder
        val item = getItem(position)
        baseViewHolder.bind(item)
    }

    companion object {
        private val DIFF_CALLBACK = CustomizeDiffCallback()
    }

    class CustomizeDiffCallback : DiffUtil.ItemCallback<CustomizeItem>() {
        override fun areItemsTheSame(oldItem: CustomizeItem, newItem: CustomizeItem): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only these four fields decide whether the diff reports a change, so a change to any
         * other field of CustomizeItem does not by itself rebind the row.
         */
        override fun areContentsTheSame(oldItem: CustomizeItem, newItem: CustomizeItem): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.imageItem == newItem.imageItem &&
                    oldItem.isSelect == newItem.isSelect &&
                    oldItem.isLock == newItem.isLock
        }
    }

    abstract class BaseViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: CustomizeItem)
    }

    class AddViewHolder(private val binding: ItemBackgroundBinding, val onAddClick: (() -> Any)? = null) : BaseViewHolder(binding) {

        companion object {
            const val VIEW_TYPE = 0
        }

        override fun bind(item: CustomizeItem) {
            binding.ivBackground.loadImageSized(R.drawable.ic_customize_add)
            binding.root.setOnClickListener(DebouncedClickListener { onAddClick?.invoke() })
        }
    }

    class ItemViewHolder(
        private val binding: ItemBackgroundBinding,
        val onItemClick: ((CustomizeItem) -> Unit)? = null
    ) : BaseViewHolder(binding) {

        companion object {
            const val VIEW_TYPE = 1
        }

        override fun bind(item: CustomizeItem) {
            binding.ivBackground.loadRemoteImage(item.imageItem, null)
            // Selection is shown through the root's activated state rather than through a separate
            // view.
            binding.root.isActivated = item.isSelect
            // Condition show pro image.
            binding.ivCrow.visibility = if (item.isLock) {
                val isRewarded =
                    Config.isEnabled("reward_customize_flower")
                if (isRewarded) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }

            binding.root.setOnClickListener(DebouncedClickListener { onItemClick?.invoke(item) })
        }
    }
}
