/*
 * Binds an inflated ConstraintLayout to its single shapeable image view, and checks that the child
 * exists before building the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsarix.drawing.letter.keyboard.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView shapeImageView;

    public ShapeableImageOnlyBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView shapeImageView) {
        this.root = root;
        this.shapeImageView = shapeImageView;
    }

    /**
     * With only one required child there is no labeled block: the lookup is checked directly, and
     * the binding is built only if it succeeds.
     */
    @NonNull
    public static ShapeableImageOnlyBinding bind(@NonNull View rootView) {
        int id = R.id.shapeable_image_view;
        ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
        if (shapeImageView == null) {
            // The message carries the full resource name, in the form
            // package:id/shapeable_image_view, so a crash report names the exact view that is
            // absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires rootView to be a ConstraintLayout; otherwise ClassCastException is
        // raised here.
        return new ShapeableImageOnlyBinding((ConstraintLayout) rootView, shapeImageView);
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
