/*
 * Shows customize items as rows with an image, a selected state and a lock badge. Submitted lists
 * are diffed by id and by the four fields the row shows. Each holder carries the click callback
 * given at construction, and each bind sets a fresh debounced listener that passes that bind's
 * item to it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualImageBinding
import app.config.Config
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

/**
 * Shows CustomizeItem rows. With a null onItemClick, taps do nothing.
 */
class TagItemAdapter(
    private val onItemClick: ((CustomizeItem) -> Unit)? = null
) : ListAdapter<CustomizeItem, TagItemAdapter.CustomizeItemViewHolder>(diffCallback) {

    class CustomizeItemViewHolder(
        val binding: DualImageBinding,
        val onClick: ((CustomizeItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * The adapter does not override getItemViewType, so every row gets RecyclerView's
             * default type, 0.
             */
            const val viewType = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizeItemViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView adds it to the parent
        // itself.
        val binding = DualImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CustomizeItemViewHolder(binding, onItemClick)
    }

    /**
     * getItem reads the list that submitList most recently committed.
     */
    override fun onBindViewHolder(holder: CustomizeItemViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding
        binding.apply {
            imageView.loadRemoteImage(data.imageItem)
            root.isActivated = data.isSelect
            // The crown shows only for locked items, and only while Config.isEnabled(
            // "reward_customize_flower") returns true. That result is not part of the diff, so a
            // change there shows only when the row is rebound.
            secondImageView.isVisible = data.isLock && Config.isEnabled("reward_customize_flower")

            // The listener captures this bind's item. Rebinding the holder replaces it, so a tap
            // always reports the row's current data.
            root.setOnClickListener(DebouncedClickListener {
                data.let { holder.onClick?.invoke(it) }
            })
        }
    }

    companion object {
        /**
         * One callback is shared by all instances; ListAdapter diffs each list passed to
         * submitList against the current one on a background thread.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CustomizeItem>() {
            override fun areItemsTheSame(
                oldItem: CustomizeItem,
                newItem: CustomizeItem
            ): Boolean {
                // Rows match by id alone. An item whose id changes therefore shows as a removal
                // plus an insertion, not as an update.
                return oldItem.id == newItem.id
            }

            // DiffUtil calls this only for pairs that areItemsTheSame matched, so the id check
            // here is always true.
            override fun areContentsTheSame(
                oldItem: CustomizeItem,
                newItem: CustomizeItem
            ): Boolean {
                // Only id, image, select and lock are compared. A change in any other field does
                // not rebind the row.
                return oldItem.id == newItem.id &&
                        oldItem.imageItem == newItem.imageItem &&
                        oldItem.isSelect == newItem.isSelect &&
                        oldItem.isLock == newItem.isLock
            }
        }

    }

}
