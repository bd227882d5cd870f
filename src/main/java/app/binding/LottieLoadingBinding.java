/*
 * Holds a ConstraintLayout root with a RelativeLayout and a Lottie animation view, all taken
 * ready-made from the caller; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLoadingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RelativeLayout bannerSpl;
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The RelativeLayout passed as layout is stored in the field bannerSpl.
     */
    public LottieLoadingBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout layout,
            @NonNull LottieAnimationView animationView) {
        this.root = root;
        this.bannerSpl = layout;
        this.animationView = animationView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
