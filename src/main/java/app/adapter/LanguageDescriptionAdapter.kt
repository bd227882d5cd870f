/*
 * Shows CategoryLanguage items as rows with a remotely loaded image, the description as the title
 * and the name as the subtitle. A tapped row's item goes to the optional onCategoryClick callback.
 * onCreateViewHolder inflates the layout and checks its required views in order, starting with a
 * guideline, and throws with the id of the first one missing. onBindViewHolder fills the binding
 * and sets a fresh debounced listener. The companion diff callback lets ListAdapter rebind only
 * rows whose shown fields changed.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeableImageTwoTextBinding
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.google.android.material.imageview.ShapeableImageView

class LanguageDescriptionAdapter(
    private val onCategoryClick: ((CategoryLanguage) -> Unit)? = null
) :
    ListAdapter<CategoryLanguage, RecyclerView.ViewHolder>(diffCallback) {

    class LanguageDescriptionViewHolder(
        val binding: ShapeableImageTwoTextBinding,
        val onCategoryClick: ((CategoryLanguage) -> Unit)?
    )
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageDescriptionViewHolder
        val model = getItem(position)

        holder.binding.apply {
            shapeImageView.loadRemoteImage(model.imageCategory, null)
            // The title shows desCategory and the subtitle shows nameCategory.
            titleTextView.text = model.desCategory
            subtitleTextView.text = model.nameCategory

            // If no onCategoryClick was given, a tap does nothing. The holder keeps the adapter's
            // callback, passed in onCreateViewHolder, and this listener captures the model bound
            // at this position.
            root.setOnClickListener(DebouncedClickListener {
                holder.onCategoryClick?.invoke(model)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shapeable_image_two_text_layout, parent, false)

        // Id of the view that is checked last, reported if it is missing
        var missingId = R.id.guideline
        // The guideline only has to exist; the binding keeps just the image and the two texts.
        // missingId steps through guideline, shapeImageView, titleTextView and subtitleTextView,
        // so a layout lacking titleTextView throws with R.id.titleTextView.
        if (view.findViewById<Guideline>(R.id.guideline) != null) {
            missingId = R.id.shapeImageView
            val shapeImageView = view.findViewById<ShapeableImageView>(R.id.shapeImageView)
            if (shapeImageView != null) {
                missingId = R.id.titleTextView
                val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
                if (titleTextView != null) {
                    missingId = R.id.subtitleTextView
                    val subtitleTextView = view.findViewById<TextView>(R.id.subtitleTextView)
                    if (subtitleTextView != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        val binding = ShapeableImageTwoTextBinding(
                            view as ConstraintLayout,
                            shapeImageView,
                            titleTextView,
                            subtitleTextView
                        )
                        return LanguageDescriptionViewHolder(binding, onCategoryClick)
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // view's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CategoryLanguage>() {
            override fun areItemsTheSame(oldItem: CategoryLanguage, newItem: CategoryLanguage): Boolean {
                // Items with equal ids count as the same category, so a changed entry keeps its
                // row.
                return oldItem.id == newItem.id
            }

            // Besides the id, this checks exactly the three fields the row displays, so a change
            // to any of them rebinds it.
            override fun areContentsTheSame(oldItem: CategoryLanguage, newItem: CategoryLanguage): Boolean {
                return oldItem.id == newItem.id &&
                        oldItem.nameCategory == newItem.nameCategory &&
                        oldItem.imageCategory == newItem.imageCategory &&
                        oldItem.desCategory == newItem.desCategory
            }
        }
    }

}
