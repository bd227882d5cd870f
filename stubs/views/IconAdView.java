// Stand-in for myTarget's IconAdView (package renamed in the tree).
package views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ads.SizedImageView;

/**
 * Wraps one SizedImageView, which getImageView returns.
 */
public class IconAdView extends FrameLayout {
    private final SizedImageView imageView;

    public IconAdView(Context context) {
        super(context);
        imageView = new SizedImageView(context);
        addView(imageView);
    }

    public ImageView getImageView() {
        return imageView;
    }
}
