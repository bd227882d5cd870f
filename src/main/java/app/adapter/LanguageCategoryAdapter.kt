/*
 * Shows CategoryLanguage items as rows with a colored shape, a remotely loaded image and the
 * category name, and passes a tapped row's item to the optional onCategoryClick callback.
 * onCreateViewHolder inflates the layout and looks up each required view in turn, failing with the
 * id of the first missing one. onBindViewHolder fills the views and sets a debounced click
 * listener on every bind. ListAdapter uses the companion's diff callback to decide which rows to
 * rebind when a new list is submitted.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeableImageTextBinding
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.google.android.material.imageview.ShapeableImageView

class LanguageCategoryAdapter(
    private val onCategoryClick: ((CategoryLanguage) -> Unit)? = null
) :
    ListAdapter<CategoryLanguage, RecyclerView.ViewHolder>(diffCallback) {

    class LanguageCategoryViewHolder(
        val binding: ShapeableImageTextBinding,
        val onCategoryClick: ((CategoryLanguage) -> Unit)?
    )
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageCategoryViewHolder
        val model = getItem(position)

        holder.binding.apply {
            // Color.parseColor throws IllegalArgumentException if colorBackground is not a color
            // string it accepts, such as "#RRGGBB".
            shapeImageView.setBackgroundColor(Color.parseColor(model.colorBackground))
            imageView.loadRemoteImage(model.imageCategory, null)
            textView.text = model.nameCategory

            // A new listener is set on each bind and captures this position's model, so a recycled
            // row never reports the item it showed before.
            root.setOnClickListener(DebouncedClickListener {
                holder.onCategoryClick?.invoke(model)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shapeable_image_text_layout, parent, false)

        // Id of the view that is checked last, reported if it is missing
        var missingId = R.id.shapeImageView
        val shapeImageView = view.findViewById<ShapeableImageView>(R.id.shapeImageView)
        if (shapeImageView != null) {
            // Each step sets missingId before its lookup. If shapeImageView is found but imageView
            // is not, the throw reports R.id.imageView.
            missingId = R.id.imageView
            val imageView = view.findViewById<ImageView>(R.id.imageView)
            if (imageView != null) {
                missingId = R.id.textView
                val textView = view.findViewById<TextView>(R.id.textView)
                if (textView != null) {
                    // The inflated root must be a ConstraintLayout; any other root fails here with
                    // ClassCastException.
                    val binding = ShapeableImageTextBinding(
                        view as ConstraintLayout,
                        shapeImageView,
                        imageView,
                        textView
                    )
                    return LanguageCategoryViewHolder(binding, onCategoryClick)
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CategoryLanguage>() {
            // A matching id marks the same category, so an edited entry updates one row rather
            // than being removed and inserted.
            override fun areItemsTheSame(oldItem: CategoryLanguage, newItem: CategoryLanguage): Boolean {
                return oldItem.id == newItem.id
            }

            // Compares exactly the fields that onBindViewHolder draws, so a change to any other
            // field does not rebind the row.
            override fun areContentsTheSame(oldItem: CategoryLanguage, newItem: CategoryLanguage): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.nameCategory == newItem.nameCategory &&
                        oldItem.imageCategory == newItem.imageCategory &&
                        oldItem.colorBackground == newItem.colorBackground
            }
        }
    }

}
