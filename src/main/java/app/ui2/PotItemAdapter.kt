package app.ui2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualImageBinding
import app.keyboard.loadRemoteImage
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

class PotItemAdapter : RecyclerView.Adapter<PotItemAdapter.PotViewHolder>() {

    private var items: List<CustomizeItem> = emptyList()

    class PotViewHolder(val binding: DualImageBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<CustomizeItem>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PotViewHolder =
        PotViewHolder(DualImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PotViewHolder, position: Int) {
        val item = items[position]
        holder.binding.imageView.loadRemoteImage(item.imageItem, null)
        holder.binding.root.isActivated = item.isSelect
        holder.binding.secondImageView.visibility = if (item.isLock) View.VISIBLE else View.GONE
    }
}
