/*
 * Binds a screen of sixteen views: a tab bar and tab layout, text views, several images, two
 * native ad views, a recycler view, a sticker view, containers and a ViewPager2. inflate builds
 * the binding from one layout resource. It looks up each child by ID and hands it to the
 * constructor by position, and the constructor fixes them in final fields. getRoot returns the
 * outer ConstraintLayout, and the caller must attach it to the screen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.braly.ads.NativeAdView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.pelsarix.drawing.letter.keyboard.R;
import com.xiaopo.flying.sticker.StickerView;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout tabBar;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final ImageView firstImageView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ShapeableImageView shapeImageView;
    @NonNull
    public final NativeAdView firstAdView;
    @NonNull
    public final NativeAdView secondAdView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StickerView stickerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout pageContainer;
    @NonNull
    public final TextView counterTextView;
    @NonNull
    public final ViewPager2 viewPager;

    public MainBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout tabBar,
            @NonNull TextView titleTextView, @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView, @NonNull ConstraintLayout contentContainer,
            @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView shapeImageView,
            @NonNull NativeAdView firstAdView, @NonNull NativeAdView secondAdView,
            @NonNull RecyclerView recyclerView, @NonNull StickerView stickerView,
            @NonNull TabLayout tabLayout, @NonNull FrameLayout pageContainer,
            @NonNull TextView counterTextView, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabBar = tabBar;
        this.titleTextView = titleTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.contentContainer = contentContainer;
        this.frameLayout = frameLayout;
        this.shapeImageView = shapeImageView;
        this.firstAdView = firstAdView;
        this.secondAdView = secondAdView;
        this.recyclerView = recyclerView;
        this.stickerView = stickerView;
        this.tabLayout = tabLayout;
        this.pageContainer = pageContainer;
        this.counterTextView = counterTextView;
        this.viewPager = viewPager;
    }

    /**
     * Returns the outer root, not contentContainer, which is a second ConstraintLayout found in
     * the same tree.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so v is always the layout's own
        // root and never a parent. The cast below therefore depends only on the root tag of that
        // layout.
        View v = inflater.inflate(R.layout.fragment_create_pelsarix, null, false);
        // Arguments match constructor parameters only by position, so adding or reordering a field
        // means changing both lists together. Swapping two views of the same type here, such as
        // firstImageView and secondImageView, compiles without any error.
        return new MainBinding((ConstraintLayout) v, v.findViewById(R.id.tabBar), v.findViewById(R.id.titleTextView),
                v.findViewById(R.id.firstImageView), v.findViewById(R.id.secondImageView),
                v.findViewById(R.id.contentContainer), v.findViewById(R.id.frameLayout), v.findViewById(R.id.shapeImageView),
                v.findViewById(R.id.firstAdView), v.findViewById(R.id.secondAdView), v.findViewById(R.id.recyclerView),
                v.findViewById(R.id.stickerView), v.findViewById(R.id.tabLayout), v.findViewById(R.id.pageContainer),
                v.findViewById(R.id.counterTextView), v.findViewById(R.id.viewPager));
    }
}
