/*
 * RecyclerView adapter that shows one f0_2 slot per item in a list shared with its creator. Each
 * new row is an i0_2 view built from the factory's c, a and d fields. Binding records the slot on
 * the holder and calls b(view, position). Recycling, or a failed recycle, calls a(view) on the
 * recorded slot and then clears it.
 */
package ads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class SlotAdapter extends RecyclerView.Adapter
{
	
	public final List items;
	public final com.my.target.I_2 viewFactory;
	
	
	public SlotAdapter(ArrayList slotItems, com.my.target.I_2 factory)
	{
		// The caller's list is kept, not copied, so later changes to it show up in getItemCount
		// and binding.
		this.items = slotItems;
		this.viewFactory = factory;
	}
	
	@Override
	public final int getItemCount()
	{
		return this.items.size();
	}
	
	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		SlotViewHolder holder = (SlotViewHolder) viewHolder;
		com.my.target.f0_2 slotData = (com.my.target.f0_2) this.items.get(position);
		holder.slot = slotData;
		slotData.b(holder.view, position);
	}
	
	@Override
	public final SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		com.my.target.I_2 factory = this.viewFactory;
		com.my.target.i0_2 view = new com.my.target.i0_2(factory.c, factory.a, factory.d);
		// Rows fill the parent's width (-1, MATCH_PARENT) and wrap their content height (-2,
		// WRAP_CONTENT).
		view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		return new SlotViewHolder(view);
	}
	
	@Override
	public final boolean onFailedToRecycleView(RecyclerView.ViewHolder viewHolder)
	{
		SlotViewHolder holder = (SlotViewHolder) viewHolder;
		com.my.target.f0_2 slot = holder.slot;
		
		if (slot != null)
		{
			slot.a(holder.view);
		}
		
		// Clearing the slot means a later recycle of this holder does not call a(view) a second
		// time, and a holder that never bound a slot is skipped.
		holder.slot = null;
		return super.onFailedToRecycleView(holder);
	}
	
	@Override
	public final void onViewRecycled(RecyclerView.ViewHolder viewHolder)
	{
		SlotViewHolder holder = (SlotViewHolder) viewHolder;
		com.my.target.f0_2 slot = holder.slot;
		
		if (slot != null)
		{
			slot.a(holder.view);
		}
		
		holder.slot = null;
		super.onViewRecycled(holder);
	}
	
}
