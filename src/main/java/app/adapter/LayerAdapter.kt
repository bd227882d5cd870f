/*
 * Lists sticker layers as square image views built in code, with no layout file. setData replaces
 * the whole list, and a click reports the tapped layer to onClick.
 */
package app.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.loadRemoteImage
import com.pelsarix.drawing.letter.keyboard.data.model.LayerLanguage

/** The editor's layer strip: one thumbnail per sticker layer, the selected one activated. */
class LayerAdapter(var onClick: ((LayerLanguage) -> Unit)? = null) : RecyclerView.Adapter<LayerAdapter.LayerViewHolder>() {
    private var data: List<LayerLanguage> = emptyList()

    class LayerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    fun setData(list: List<LayerLanguage>) {
        // toList copies the list, so later changes to the caller's list do not reach the adapter
        // until setData is called again; notifyDataSetChanged then rebinds every row.
        data = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerViewHolder {
        // This is 48 dp in pixels, truncated: at density 2.75 it is 132 px, and at 1.5 it is 72.
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        return LayerViewHolder(ImageView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(size, size) })
    }

    override fun onBindViewHolder(holder: LayerViewHolder, position: Int) {
        val layer = data[position]
        holder.imageView.isActivated = layer.isSelect
        // Box layers hold a drawable resource id as text; the others a remote image path.
        layer.image.toIntOrNull()?.let { holder.imageView.setImageResource(it) } ?: holder.imageView.loadRemoteImage(layer.image)
        // The lambda reads onClick at tap time, so an onClick set later still works for rows that
        // are already bound.
        holder.imageView.setOnClickListener { onClick?.invoke(layer) }
    }
}
