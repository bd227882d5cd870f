/*
 * A LinearLayoutManager for a RecyclerView that sets each child's layout-params width from the
 * manager's own width as the child is added.
 */
package com.my.target;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that overwrites each child's layout-params width in addView before passing
 * the view to the superclass.
 */
public class FixedWidthLayoutManager extends LinearLayoutManager {

    public FixedWidthLayoutManager(Context context) {
        super(context);
    }

    public interface Action {
        public abstract void perform();
    }

    @Override
    public final void addView(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int parentWidth = getWidth();
        float width = 0.0f;
        float childWidth = width * parentWidth;
        layoutParams.width = (int) childWidth;
        super.addView(view);
    }

    /**
     * Only delegates, so layout completion works as in LinearLayoutManager.
     */
    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
    }
}
