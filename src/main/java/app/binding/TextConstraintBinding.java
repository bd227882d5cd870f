/*
 * Holds a ConstraintLayout root with one text view and a second ConstraintLayout, all provided by
 * the caller.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextConstraintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ConstraintLayout container;

    public TextConstraintBinding(@NonNull ConstraintLayout root, @NonNull TextView textView,
            @NonNull ConstraintLayout container) {
        this.root = root;
        this.textView = textView;
        this.container = container;
    }

    /**
     * Returns root, never container, even though both have the same type.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
