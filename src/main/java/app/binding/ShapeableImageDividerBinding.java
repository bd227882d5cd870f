/*
 * Binds a preview row with a shapeable background image, two image views, a plain View and a text
 * label under a ConstraintLayout root. inflate fills the binding from one item layout by ID, and
 * getRoot returns the root to whichever parent holds the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageDividerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ShapeableImageView shapeImageView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView textView;

    public ShapeableImageDividerBinding(@NonNull ConstraintLayout root,
            @NonNull ShapeableImageView shapeImageView, @NonNull ImageView imageView,
            @NonNull ImageView secondImageView, @NonNull View divider,
            @NonNull TextView textView) {
        this.root = root;
        this.shapeImageView = shapeImageView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.divider = divider;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates a keyboard-preview row. */
    @NonNull
    public static ShapeableImageDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // LayoutInflater returns parent instead of the row when attach is true and parent is
        // non-null. The cast and the lookups below then run against the parent.
        View v = inflater.inflate(com.pelsarix.drawing.letter.keyboard.R.layout.item_keyboard_preview, parent, attach);
        // Mapping by position: ivBackground goes to shapeImageView, ivFlag to imageView, ivPreview
        // to secondImageView, selectedFg to divider and tvLanguageName to textView. The two
        // ImageView slots accept each other's view without a compile error.
        return new ShapeableImageDividerBinding((ConstraintLayout) v, v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.ivBackground),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.ivFlag), v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.ivPreview),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.selectedFg), v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.tvLanguageName));
    }
}
