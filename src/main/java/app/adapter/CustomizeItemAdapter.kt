/*
 * Lists customisation items as circular image cells. Each cell loads its picture from imageItem,
 * shows selection through its activated state, and shows a lock overlay while the reward flag is
 * on. Diffing keys items by id and rebinds when the image, selection or lock changes. Clicks go
 * through a CustomizeItemClickHandler built on each bind with the holder and item. View holders
 * are made by looking up the two child image views by id, and creation fails with a named-view
 * error when either is missing.
 */
package app.adapter

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoImageGridBinding
import app.config.Config
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

class CustomizeItemAdapter(
    private val onItemClick: ((CustomizeItem) -> Unit)? = null
) : ListAdapter<CustomizeItem, CustomizeItemAdapter.CustomizeItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CustomizeItem>() {
            override fun areContentsTheSame(oldItem: CustomizeItem, newItem: CustomizeItem): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.imageItem == newItem.imageItem &&
                        oldItem.isSelect == newItem.isSelect &&
                        oldItem.isLock == newItem.isLock
            }

            override fun areItemsTheSame(oldItem: CustomizeItem, newItem: CustomizeItem): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    class CustomizeItemViewHolder(
        val binding: TwoImageGridBinding,
        val clickListener: ((CustomizeItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: CustomizeItemViewHolder, pos: Int) {
        val item = getItem(pos)

        holder.binding.secondImageView.loadRemoteImage(item.imageItem,null)

        val isSelected = item.isSelect
        holder.binding.root.isActivated = isSelected

        /**
         * The overlay shows only when the item is locked and the reward flag is on. This is the
         * same test the pot and star branches of ClickHandler2 use before offering a reward
         * dialog.
         */
        holder.binding.imageView.visibility =
            if (item.isLock && Config.isEnabled("reward_customize_flower")) View.VISIBLE else View.GONE



        /**
         * A fresh listener is set on every bind, so the click always carries the item now shown at
         * this position.
         */
        holder.binding.root.setOnClickListener(DebouncedClickListener(CustomizeItemClickHandler(1, holder, item)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizeItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.constrait_img_img_shape_circle_with_radius,
            parent,
            false
        )
        // Bind the child views by hand, failing the same way a generated binding does
        var missingId = 2131362354
        val imageView: ImageView? = ViewBindings.findChildViewById(view, 2131362354)
        if (imageView != null) {
            missingId = 2131362355
            val secondImageView: ImageView? = ViewBindings.findChildViewById(view, 2131362355)
            if (secondImageView != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val layout = view as ConstraintLayout
                val binding = TwoImageGridBinding(layout, imageView, secondImageView)
                return CustomizeItemViewHolder(binding, onItemClick)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
