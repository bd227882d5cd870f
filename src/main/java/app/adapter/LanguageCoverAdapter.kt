/*
 * Shows CategoryLanguage items as cover tiles with the category name and the imageCategoryV2
 * image, and sends a tapped tile's item to the required onCategoryClick callback. Clicks go
 * through ClickAction with key 0, which reads the callback from the holder and uses the item it
 * was given at bind time. The layout must also contain ivCoverFrame, which is checked for but not
 * kept in the binding.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

class LanguageCoverAdapter(
    private val onCategoryClick: ((CategoryLanguage) -> Unit)
) : ListAdapter<CategoryLanguage, RecyclerView.ViewHolder>(diffCallback) {

    class LanguageCoverViewHolder(
        val binding: ImageTextBinding,
        val onCategoryClick: ((CategoryLanguage) -> Unit)
    )
        : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageCoverViewHolder
        val model = getItem(position)

        holder.binding.apply {
            textView.text = model.nameCategory
            imageView.loadRemoteImage(model.imageCategoryV2, null)

            // A new ClickAction is made on each bind and carries this holder and model. Key 0
            // makes it call holder.onCategoryClick with the model.
            root.setOnClickListener(
                DebouncedClickListener(ClickAction(0, holder, model))
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_image_text_layout, parent, false)

        // Id of the view that is checked last, reported if it is missing
        var missingId = R.id.ivCover
        val imageView = view.findViewById<ImageView>(R.id.ivCover)
        if (imageView != null) {
            missingId = R.id.ivCoverFrame
            // ivCoverFrame only has to exist; the binding holds just the cover image and the name
            // text.
            if (view.findViewById<ImageView>(R.id.ivCoverFrame) != null) {
                missingId = R.id.tvName
                val textView = view.findViewById<TextView>(R.id.tvName)
                if (textView != null) {
                    val binding = ImageTextBinding(
                        view as ConstraintLayout,
                        imageView,
                        textView
                    )
                    return LanguageCoverViewHolder(binding, onCategoryClick)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CategoryLanguage>() {
            override fun areItemsTheSame(oldItem: CategoryLanguage, newItem: CategoryLanguage): Boolean {
                return oldItem.id == newItem.id
            }

            // Ids are not compared here, since areItemsTheSame has already matched them.
            // imageCategory is compared although the tile draws imageCategoryV2, so a change to it
            // alone still rebinds the row.
            override fun areContentsTheSame(oldItem: CategoryLanguage, newItem: CategoryLanguage): Boolean {
                return oldItem.nameCategory == newItem.nameCategory &&
                        oldItem.imageCategory == newItem.imageCategory &&
                        oldItem.imageCategoryV2 == newItem.imageCategoryV2
            }
        }
    }

}
