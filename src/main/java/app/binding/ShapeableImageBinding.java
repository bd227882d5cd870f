/*
 * Binds an already-inflated ConstraintLayout to its shapeable image and a second image view. bind
 * checks both children in order and returns a binding only if both are present. Otherwise it
 * throws, naming the first missing ID. The constructor itself checks nothing.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.drawing.letter.keyboard.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView shapeImageView;
    @NonNull
    public final ImageView imageView;

    public ShapeableImageBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView shapeImageView, @NonNull ImageView imageView) {
        this.root = root;
        this.shapeImageView = shapeImageView;
        this.imageView = imageView;
    }

    /**
     * bind takes a view that is already inflated, so it creates no views and only looks them up.
     */
    @NonNull
    public static ShapeableImageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the throw, with id still set to the ID that
        // failed.
        missingId:
        {
            id = R.id.shape_image_view;
            ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
            if (shapeImageView == null) {
                break missingId;
            }

            id = R.id.triangle_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout; otherwise the cast fails with
            // ClassCastException.
            return new ShapeableImageBinding((ConstraintLayout) rootView, shapeImageView,
                    imageView);
        }
        // Example: if shape_image_view is found but triangle_image_view is not, id holds the
        // triangle ID here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
