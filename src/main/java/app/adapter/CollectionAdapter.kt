package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TwoImageBinding
import app.keyboard.setOnClickAction
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate

/**
 * Adapter for collection thumbnails with an optional selection check mark. Both callbacks may be
 * null.
 */
class CollectionAdapter(
    private val onCollectionClick: ((CollectionCreate) -> Unit)? = null,
    private val onSelectionToggle: ((Pair<CollectionCreate, Boolean>) -> Unit)? = null
) : ListAdapter<CollectionCreate, RecyclerView.ViewHolder>(diffCallback) {

    class CollectionViewHolder(
        val binding: TwoImageBinding,
        val onCollectionClick: ((CollectionCreate) -> Unit)?,
        val onSelectionToggle: ((Pair<CollectionCreate, Boolean>) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root)

    /** The collections checked in selection mode, so that a row bound again shows its own item's mark. */
    private val checked = HashSet<CollectionCreate>()

    /**
     * This flag is read only while binding. After changing it, visible rows keep their old mode
     * until they are rebound. Leaving selection mode drops the checks.
     */
    var selectionMode = false
        set(value) {
            field = value
            if (!value) checked.clear()
        }

    fun setEnableSelect(enable: Boolean) {
        selectionMode = enable
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CollectionViewHolder
        val model = getItem(position)
        // The mode is captured once so that the check mark's visibility and the click listener's
        // mode always agree for this bind.
        val mode = selectionMode

        holder.binding.apply {
            imageView.setImageURI(Uri.parse(model.path))
            secondImageView.isVisible = mode
            // A recycled row shows the check of the item it now holds, and none outside selection mode.
            secondImageView.isActivated = mode && model in checked

            root.setOnClickAction(
                CollectionSelectClickListener(mode, holder, model)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_two_image_layout, parent, false)

        // Id of the view that is checked last, reported if it is missing
        var missingId = R.id.ivCollection
        val imageView = view.findViewById<ImageView>(R.id.ivCollection)
        if (imageView != null) {
            missingId = R.id.secondImageView
            val secondImageView = view.findViewById<ImageView>(R.id.secondImageView)
            if (secondImageView != null) {
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                val binding = TwoImageBinding(
                    view as ConstraintLayout,
                    imageView,
                    secondImageView
                )
                return CollectionViewHolder(binding, onCollectionClick) { toggled ->
                    if (toggled.second) checked.add(toggled.first) else checked.remove(toggled.first)
                    onSelectionToggle?.invoke(toggled)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CollectionCreate>() {
            override fun areItemsTheSame(oldItem: CollectionCreate, newItem: CollectionCreate): Boolean {
                return oldItem.id == newItem.id
            }

            // Only path affects the display, so a changed path is the only change that rebinds a
            // row. The selection state is held in the view, not in the item.
            override fun areContentsTheSame(oldItem: CollectionCreate, newItem: CollectionCreate): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.path == newItem.path
            }
        }
    }

}
