// Stand-in for a myTarget SDK internal (view holder of a card slot).
package ads;

import androidx.recyclerview.widget.RecyclerView;

public class SlotViewHolder extends RecyclerView.ViewHolder {
    public final com.my.target.i0_2 view;
    public com.my.target.f0_2 slot;

    public SlotViewHolder(com.my.target.i0_2 view) {
        super(view);
        this.view = view;
    }
}
