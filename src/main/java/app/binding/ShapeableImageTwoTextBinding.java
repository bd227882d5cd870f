/*
 * Holds a ConstraintLayout root with a shapeable image and two text views, stored as the caller
 * hands them over; getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageTwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView shapeImageView;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView subtitleTextView;

    /**
     * titleTextView and subtitleTextView are both TextView, so swapping the last two arguments
     * compiles and exchanges their roles.
     */
    public ShapeableImageTwoTextBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView shapeImageView, @NonNull TextView titleTextView,
            @NonNull TextView subtitleTextView) {
        this.root = root;
        this.shapeImageView = shapeImageView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
