/*
 * Holds the collection screen's views, so a fragment can use them by field, and returns the
 * ConstraintLayout root from getRoot. The constructor only stores what it is given and finds no
 * views itself. The caller must therefore supply each view from the inflated layout, and @NonNull
 * marks every one as required.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the My collection screen (layout 2131558566).
 */
public final class CollectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout banner;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final TextView btnSelect;
    @NonNull
    public final ConstraintLayout cstNothing;
    @NonNull
    public final RecyclerView rvCollection;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments follow the field order. Several share a type (three TextViews, two
     * ConstraintLayouts), so swapping two of them still compiles.
     */
    public CollectionBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout banner, @NonNull ImageView btnBack,
            @NonNull TextView btnCreate, @NonNull TextView btnDelete, @NonNull TextView btnSelect,
            @NonNull ConstraintLayout cstNothing, @NonNull RecyclerView rvCollection,
            @NonNull FrameLayout frameContainer, @NonNull TextView tvTitle) {
        this.root = root;
        this.banner = banner;
        this.btnBack = btnBack;
        this.btnCreate = btnCreate;
        this.btnDelete = btnDelete;
        this.btnSelect = btnSelect;
        this.cstNothing = cstNothing;
        this.rvCollection = rvCollection;
        this.frameContainer = frameContainer;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout that was passed in, typed as View for the ViewBinding
        // interface.
        return root;
    }
}
