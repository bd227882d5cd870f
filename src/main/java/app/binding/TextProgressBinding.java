/*
 * Holds a ConstraintLayout root with two text views, btnSetting and btnTryAgain, and a circular
 * progress indicator. All of them come from the caller, and the binding only keeps them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class TextProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView btnSetting;
    @NonNull
    public final TextView btnTryAgain;
    @NonNull
    public final CircularProgressIndicator progressCircular;

    /**
     * Both text views share a type, so the compiler cannot catch the two being swapped.
     */
    public TextProgressBinding(@NonNull ConstraintLayout root, @NonNull TextView btnSetting,
            @NonNull TextView btnTryAgain,
            @NonNull CircularProgressIndicator progressCircular) {
        this.root = root;
        this.btnSetting = btnSetting;
        this.btnTryAgain = btnTryAgain;
        this.progressCircular = progressCircular;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
