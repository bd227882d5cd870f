/*
 * Groups the views of a form with a ConstraintLayout root: an image, a button, an editable text
 * field and a frame layout. The constructor keeps the views the caller has already found in final
 * fields, and getRoot exposes the root so the whole tree can be shown.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EditTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button button;
    @NonNull
    public final EditText editText;
    @NonNull
    public final FrameLayout frameLayout;

    public EditTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull Button button, @NonNull EditText editText,
            @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.imageView = imageView;
        this.button = button;
        this.editText = editText;
        this.frameLayout = frameLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
