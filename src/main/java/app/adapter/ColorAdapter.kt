/*
 * Shows colour entries where position 0 is always an add button and every later position is a
 * colour swatch; both kinds inflate the same circular image layout. Items are held as Any and cast
 * to ColorBackgroundAndText when diffing and binding, so any other item type fails with
 * ClassCastException. Add-button clicks call onAddClick, while swatch clicks go through the
 * dispatcher built in ColorViewHolder.bind.
 */
package app.adapter

import ads.preload.interstitial.CallbackDispatcher
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ShapeableImageOnlyBinding
import app.keyboard.loadRemoteImage
import app.media.DebouncedClickListener
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText

class ColorAdapter(
    private val onAddClick: (() -> Unit)? = null,
    private val onColorClick: ((ColorBackgroundAndText) -> Unit)? = null
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        /**
         * Items count as the same entry by id. Contents also compare color and isSelect, so
         * toggling selection rebinds only the affected rows.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Any>() {
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                val oldItem = oldItem as ColorBackgroundAndText
                val newItem = newItem as ColorBackgroundAndText
                return oldItem.id == newItem.id &&
                        oldItem.color == newItem.color &&
                        oldItem.isSelect == newItem.isSelect
            }

            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                val oldItem = oldItem as ColorBackgroundAndText
                val newItem = newItem as ColorBackgroundAndText
                return oldItem.id == newItem.id
            }
        }
    }

    internal class ColorViewHolder(
        binding: ShapeableImageOnlyBinding,
        val clickListener: ((ColorBackgroundAndText) -> Unit)?
    ) :  ColorBaseViewHolder(binding) {

        override fun bind(item: ColorBackgroundAndText) {

            val binding = binding as ShapeableImageOnlyBinding
            // parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException for any
            // string it cannot read.
            val colorInt = Color.parseColor(item.color)

            binding.shapeImageView.setBackgroundColor(colorInt)

            // Highlight logic
            val isSelected = item.isSelect
            // Selection is shown through the root's activated state, not by changing the fill
            // colour.
            binding.root.isActivated = isSelected


            val callback = CallbackDispatcher(2,this,item)
            binding.root.setOnClickListener(DebouncedClickListener(callback))
        }
    }

    internal class AddColorViewHolder(
        binding: ShapeableImageOnlyBinding,
        val onClick: (() -> Unit)?
    ) : ColorBaseViewHolder(binding) {

        override fun bind(item: ColorBackgroundAndText) {
            val binding = binding as ShapeableImageOnlyBinding

            // For the add button, the color field is passed as an image source rather than parsed
            // as a colour, and the stroke is removed.
            binding.shapeImageView.loadRemoteImage(item.color, null)
            binding.shapeImageView.setStrokeWidth(0f)

            binding.root.setOnClickListener(
                DebouncedClickListener {
                    // This holder's onClick is also what ClickHandler2 kind 0 invokes.
                    onClick?.invoke()
                }
            )
        }
    }


    internal abstract class ColorBaseViewHolder(
        val binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: ColorBackgroundAndText)
    }


    override fun getItemViewType(position: Int): Int {
        // Example: five items give the add button at position 0 and four swatches at positions 1
        // to 4. The first item's data is still bound, through AddColorViewHolder.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder made by onCreateViewHolder extends ColorBaseViewHolder, so this cast holds.
        val holder = holder as ColorBaseViewHolder
        val item = getItem(position)

        holder.bind(item as ColorBackgroundAndText)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val binding = ShapeableImageOnlyBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_image_shape_cricle,
                    parent,
                    false
                )
            )

            AddColorViewHolder(binding,onAddClick)
        } else {
            val binding = ShapeableImageOnlyBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_image_shape_cricle,
                    parent,
                    false
                )
            )

            ColorViewHolder(binding,onColorClick)
        }
    }
}
