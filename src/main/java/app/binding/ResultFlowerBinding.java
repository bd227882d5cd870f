/*
 * Inflates the result screen layout without a parent and looks up every view by id in the
 * constructor, so a fragment can inflate once and then use the fields. The constructor is private,
 * so inflate is the only way to get a binding, and the layout's root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braly.ads.NativeAdView;
import com.pelsarix.drawing.letter.keyboard.R;

/**
 * Views of the result screen.
 */
public final class ResultFlowerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivPreview;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView btnSetWallpaper;
    @NonNull
    public final TextView btnShare;
    @NonNull
    public final RecyclerView rvTrending;
    @NonNull
    public final ImageView ivTrending;
    @NonNull
    public final TextView tvTrending;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final LinearLayout banner;

    /**
     * The cast throws ClassCastException if the layout's root is not a ConstraintLayout; each
     * field assignment likewise throws if the view with that id has another type.
     */
    private ResultFlowerBinding(@NonNull View v) {
        root = (ConstraintLayout) v;
        btnBack = v.findViewById(R.id.btnBack);
        tvTitle = v.findViewById(R.id.tvTitle);
        ivPreview = v.findViewById(R.id.ivPreview);
        btnSave = v.findViewById(R.id.btnSave);
        btnSetWallpaper = v.findViewById(R.id.btnSetWallpaper);
        btnShare = v.findViewById(R.id.btnShare);
        rvTrending = v.findViewById(R.id.rvTrending);
        ivTrending = v.findViewById(R.id.ivTrending);
        tvTrending = v.findViewById(R.id.tvTrending);
        nativeAdView = v.findViewById(R.id.nativeAdView);
        banner = v.findViewById(R.id.banner);
    }

    @NonNull
    public static ResultFlowerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching returns the inflated root itself, which the constructor
        // needs as its ConstraintLayout; the root's layout_ attributes apply only once it is added
        // to a container.
        return new ResultFlowerBinding(inflater.inflate(R.layout.fragment_result_flower, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
