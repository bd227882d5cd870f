/*
 * Holds a ConstraintLayout root and two image views passed in by the caller. The binding only
 * stores them, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;

    /**
     * Both images share a type, so their order as arguments decides which field each fills.
     */
    public TwoImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull ImageView secondImageView) {
        this.root = root;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
