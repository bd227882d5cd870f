/*
 * Holds a ConstraintLayout root with a shapeable image, a plain image view and a text view, all
 * given by the caller. Nothing is looked up or checked, and getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView shapeImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    /**
     * The argument order must match the field order; shapeImageView and imageView are distinct
     * parameters even though the first type is an ImageView subclass.
     */
    public ShapeableImageTextBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView shapeImageView, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = root;
        this.shapeImageView = shapeImageView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
