/*
 * Shows keyboard previews, each with a language name and flag, a background image, a keyboard
 * image and a divider that marks the selected preview. Lists arrive through ListAdapter, and
 * diffCallback matches rows by id. onBindViewHolder looks up the Language for the preview's
 * countryCode before filling the ShapeableImageDividerBinding. The click callback is required
 * here; it is passed into every holder at creation and is invoked with the bound preview on tap.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeableImageDividerBinding
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.Language

class KeyboardPreviewAdapter(
    private val onItemClick: (KeyboardPreview) -> Unit
) : ListAdapter<KeyboardPreview, KeyboardPreviewAdapter.KeyboardPreviewViewHolder>(diffCallback) {

    class KeyboardPreviewViewHolder(
        val binding: ShapeableImageDividerBinding,
        val onClick: (KeyboardPreview) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType = 0
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): KeyboardPreviewViewHolder {
        val binding = ShapeableImageDividerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return KeyboardPreviewViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: KeyboardPreviewViewHolder, position: Int) {
        val data = getItem(position)
        val binding = holder.binding
        val context = binding.root.context
        binding.apply {
            // countryCode is mapped to a Language whose languageName and countryFlag are resource
            // ids, which are read below with getString and setImageResource.
            val language = Language
                .getKeyboardLanguageByCode(data.countryCode)
            textView.text = context.getString(language.languageName)
            imageView.setImageResource(language.countryFlag)
            // Each bind calls the remote loader again for both image views, so a recycled row is
            // given the images of the preview it now shows.
            shapeImageView.loadRemoteImage(data.imageBackground)
            secondImageView.loadRemoteImage(data.imageKeyboard)
            // Setting isVisible to false makes the divider GONE, so only the selected preview
            // shows it and unselected rows do not reserve its space.
            divider.isVisible = data.selected
            // The tap is wrapped in DebouncedClickListener and reports the preview captured at
            // this bind, not a position that may have shifted since.
            root.setOnClickListener(DebouncedClickListener {
                holder.onClick.invoke(data)
            })
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<KeyboardPreview>() {
            override fun areItemsTheSame(
                oldItem: KeyboardPreview,
                newItem: KeyboardPreview
            ): Boolean {
                // Previews are matched by id alone, so a changed countryCode or image under the
                // same id updates the row instead of replacing it.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: KeyboardPreview,
                newItem: KeyboardPreview
            ): Boolean {
                // nameCategory is compared even though it is not displayed, so a category change
                // alone still rebinds the row; selected drives the divider.
                return oldItem.countryCode == newItem.countryCode &&
                        oldItem.nameCategory == newItem.nameCategory &&
                        oldItem.imageKeyboard == newItem.imageKeyboard &&
                        oldItem.imageBackground == newItem.imageBackground &&
                        oldItem.selected == newItem.selected
            }
        }

    }


}
