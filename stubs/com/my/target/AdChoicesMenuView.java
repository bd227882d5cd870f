// Stand-in for a myTarget SDK internal (the AdChoices menu view).
package com.my.target;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import menu.MenuAction;

public class AdChoicesMenuView extends FrameLayout {
    public final ArrayList items;
    public final WeakReference callback;
    public MenuAction pendingAction;
    public ImageButton closeButton;
    public final RecyclerView recycler;
    public final int menuTheme = 0;
    public WeakReference dialogRef;

    public AdChoicesMenuView(Context context, List actions, WeakReference callback) {
        super(context);
        this.items = new ArrayList(actions);
        this.callback = callback;
        this.recycler = new RecyclerView(context);
        addView(recycler);
    }

    public void reset() {
        dialogRef = null;
    }

    public static class MenuAdapter extends RecyclerView.Adapter {
        public final List items;

        public MenuAdapter(List items, int menuTheme) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {}

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
