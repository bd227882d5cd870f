/*
 * Inflates a customize-image item layout and binds its root and two image views. inflate finds
 * both images by ID in the inflated tree and passes them to the constructor in order:
 * ivCustomizeImage becomes imageView and ivCrow becomes secondImageView. getRoot returns the cast
 * root so a parent can hold it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DualImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;

    public DualImageBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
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

    @NonNull
    public static DualImageBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns parent instead of the item when attachToParent is true and parent
        // is non-null. In that case the cast and the lookups on the next line run against parent.
        View v = inflater.inflate(com.pelsarix.drawing.letter.keyboard.R.layout.item_customize_image, parent, attachToParent);
        return new DualImageBinding((ConstraintLayout) v, v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.ivCustomizeImage),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.ivCrow));
    }
}
