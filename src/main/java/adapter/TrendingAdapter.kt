/*
 * Shows trending themes in a RecyclerView as thumbnails loaded from their remote URLs; ListAdapter
 * diffs each submitted list by theme id, then by equality, and a tap passes the bound theme to the
 * callback.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.keyboard.loadRemoteImage
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme

/** Trending themes as thumbnails; a tap hands the theme to onClick. */
class TrendingAdapter(private val onClick: (TrendingTheme) -> Unit) :
    ListAdapter<TrendingTheme, TrendingAdapter.Holder>(Diff) {

    class Holder(val image: ImageView, val onClick: (TrendingTheme) -> Unit) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = ImageView(parent.context)
        /**
         * Full width with a fixed 300 px height; CENTER_CROP fills that box and cuts off whatever
         * overflows.
         */
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image, onClick)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val theme = getItem(position)
        holder.image.loadRemoteImage(theme.thumbnail)
        // The listener is set again on every bind so a recycled view reports the theme it now
        // shows, not the one it first showed.
        holder.image.setOnClickListener { onClick(theme) }
    }

    override fun getItemId(position: Int): Long = getItem(position).id.toLong()

    private object Diff : DiffUtil.ItemCallback<TrendingTheme>() {
        // Equal ids mean the same item, so a theme whose other fields changed but whose id did not
        // is redrawn in place rather than removed and inserted.
        override fun areItemsTheSame(old: TrendingTheme, new: TrendingTheme) = old.id == new.id
        override fun areContentsTheSame(old: TrendingTheme, new: TrendingTheme) = old == new
    }
}
