/*
 * Holds the root, one image view and one text view of a layout with a ConstraintLayout root. The
 * constructor only stores the views it is given, so finding them is up to the caller; getRoot
 * returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;

    public ImageTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull TextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
