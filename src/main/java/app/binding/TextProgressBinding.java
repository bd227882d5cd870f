package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds two text views and a circular progress indicator; all fields are final and non-null.
 */
public final class TextProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    /**
     * The two TextViews share one type, so swapping them compiles but crosses the fields.
     */
    public TextProgressBinding(@NonNull ConstraintLayout root, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView,
            @NonNull CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.progressIndicator = progressIndicator;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
