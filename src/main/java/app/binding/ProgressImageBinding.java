/*
 * Keeps a ConstraintLayout root with two image views, a linear layout and a circular progress
 * indicator, all supplied by the caller. The binding holds no state beyond these final references,
 * and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ProgressImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * imageView and secondImageView share a type, so the compiler does not check their order as
     * arguments.
     */
    public ProgressImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout, @NonNull ImageView secondImageView,
            @NonNull CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.secondImageView = secondImageView;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
