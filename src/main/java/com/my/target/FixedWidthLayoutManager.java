package com.my.target;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that overwrites each child's layout-params width in Q before passing the
 * view to the superclass.
 */
public class FixedWidthLayoutManager extends LinearLayoutManager {

    public interface Action {
        public abstract void perform();
    }

    @Override
    public final void Q(View view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int sc = this.n;
        float width = 0.0f;
        float n = width * sc;
        layoutParams.width = (int) n;
        super.Q(view);
    }

    @Override
    public final void h0(RecyclerView.x_2 state) {
        super.h0(state);
    }
}
