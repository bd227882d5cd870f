/*
 * A FrameLayout with a close button field that starts null and is assigned from outside, so
 * getCloseButton may return null.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;

/** The view showing a promo banner's content, with its close button (if any). */
public class BannerContentView extends FrameLayout {
    public CloseButtonView closeButton;

    public BannerContentView(Context context) {
        super(context);
    }

    public CloseButtonView getCloseButton() {
        return closeButton;
    }
}
