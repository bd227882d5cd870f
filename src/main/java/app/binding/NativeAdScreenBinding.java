/*
 * Binds a settings screen under a ConstraintLayout root: an image found under btnBack, a native ad
 * view, six RelativeLayout rows and a frame layout. inflate looks up each view by ID and passes
 * them to the constructor by position. Any code that reads firstLayout through sixthLayout relies
 * on that mapping from position to row.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braly.ads.NativeAdView;

public final class NativeAdScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;
    @NonNull
    public final RelativeLayout fourthLayout;
    @NonNull
    public final RelativeLayout fifthLayout;
    @NonNull
    public final RelativeLayout sixthLayout;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Six RelativeLayout parameters of the same type sit side by side. A swapped argument still
     * compiles and quietly changes which row a field refers to.
     */
    public NativeAdScreenBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView, @NonNull NativeAdView adView,
            @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout,
            @NonNull RelativeLayout thirdLayout, @NonNull RelativeLayout fourthLayout,
            @NonNull RelativeLayout fifthLayout, @NonNull RelativeLayout sixthLayout,
            @NonNull FrameLayout frameLayout) {
        this.root = root;
        this.imageView = imageView;
        this.adView = adView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.frameLayout = frameLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates the settings layout; its rows are taken in the order cmp, feedback, language, policy, rate, share. */
    @NonNull
    public static NativeAdScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given and nothing is attached, so v is the settings layout's own root, and
        // the caller must add it to a container.
        View v = inflater.inflate(com.pelsarix.drawing.letter.keyboard.R.layout.fragment_setting, null, false);
        // btnBack fills imageView, nativeAd fills adView and frameAds fills frameLayout. For
        // example, to reach the language row, read thirdLayout.
        return new NativeAdScreenBinding((ConstraintLayout) v, v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.btnBack),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.nativeAd),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.settingCmp),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.settingFeedbackContainer),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.settingLanguageContainer),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.settingPolicyContainer),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.settingRateContainer),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.settingShareContainer),
                v.findViewById(com.pelsarix.drawing.letter.keyboard.R.id.frameAds));
    }
}
