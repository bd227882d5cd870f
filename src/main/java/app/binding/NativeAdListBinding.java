/*
 * Holds a ConstraintLayout root with a linear layout, an image, a native ad view, a recycler view
 * and a frame layout, all passed in by the caller. Nothing is looked up here. The final fields
 * keep the same instances for the life of the binding, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braly.ads.NativeAdView;

public final class NativeAdListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout frameLayout;

    public NativeAdListBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView, @NonNull NativeAdView adView,
            @NonNull RecyclerView recyclerView, @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.adView = adView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
    }

    /**
     * Returns root, not linearLayout or frameLayout, the other containers held here.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
