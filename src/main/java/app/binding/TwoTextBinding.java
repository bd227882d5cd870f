/*
 * Holds a ConstraintLayout root and two text views provided by the caller, and returns that root
 * from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * firstTextView and secondTextView are bound by argument position alone.
     */
    public TwoTextBinding(@NonNull ConstraintLayout root, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.root = root;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
