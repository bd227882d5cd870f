/*
 * A FrameLayout holding a single ImageView that is centered at wrap-content size, so the image
 * view sizes to its content instead of filling the frame.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public final class BannerImageView extends FrameLayout {

    public final ImageView imageView;

    public BannerImageView(Context context) {
        super(context);
        this.imageView = new ImageView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
    }

    /**
     * Forwards to the inner ImageView; passing null clears the shown image.
     */
    public void setImageBitmap(@Nullable Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
