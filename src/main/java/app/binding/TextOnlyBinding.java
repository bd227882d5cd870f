/*
 * Binds a font-text item: a ConstraintLayout root with one text view. inflate builds it from the
 * item layout by ID, and getRoot returns the root for the parent list.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView textView;

    public TextOnlyBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    public static TextOnlyBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, this returns parent, so the cast and
        // the tvFontText lookup then apply to the parent rather than the item.
        View v = inflater.inflate(com.pelsarix.drawing.letter.keyboard.R.layout.item_font_text, parent, attachToParent);
        return new TextOnlyBinding((ConstraintLayout) v, v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.tvFontText));
    }
}
