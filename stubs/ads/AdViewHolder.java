// Stand-in for a myTarget SDK internal (the host views a native ad is bound to).
package ads;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.my.target.AdViewController;
import com.my.target.PromoCardSlider;

import views.IconAdView;
import views.MediaAdView;

public class AdViewHolder {
    public final Reference rootRef;
    public final ArrayList clickableViews;
    public boolean allClickable;
    public Reference sliderRef;
    public Reference iconRef;
    public Reference adChoicesRef;
    public Reference mediaRef;

    /** Finds the media, icon, AdChoices and slider views among the root's children. */
    public AdViewHolder(ViewGroup root, ArrayList clickableViews, MediaAdView mediaView, AdViewController.ViewControllerListener listener) {
        rootRef = new WeakReference(root);
        this.clickableViews = clickableViews;
        if (mediaView != null) {
            mediaRef = new WeakReference(mediaView);
        }
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof MediaAdView && mediaRef == null) {
                mediaRef = new WeakReference(child);
            } else if (child instanceof IconAdView) {
                iconRef = new WeakReference(child);
            } else if (child instanceof AdChoicesView) {
                adChoicesRef = new WeakReference(child);
            } else if (child instanceof PromoCardSlider) {
                sliderRef = new WeakReference(child);
            }
        }
    }

    public MediaAdView getMediaView() {
        return mediaRef != null ? (MediaAdView) mediaRef.get() : null;
    }
}
