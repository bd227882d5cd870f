/*
 * Binds a button bar whose root is a LinearLayout rather than a ConstraintLayout, holding three
 * buttons given by the caller.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThreeButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final Button thirdButton;

    /**
     * The three Button parameters share one type, so their order alone decides which field each
     * button lands in.
     */
    public ThreeButtonBinding(@NonNull LinearLayout buttonBar, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull Button thirdButton) {
        this.buttonBar = buttonBar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // There is no separate root field; buttonBar is the root.
        return buttonBar;
    }
}
