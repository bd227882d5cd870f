// Stand-in for a myTarget SDK internal (sends a banner's click stats).
package ads;

import android.content.Context;

public class ClickTracker {
    public void trackClick(AdBanner banner, int index, Context context) {
        Tracking.send(context, banner.tracking.getStats("click"));
    }

    public void trackClickWithUrl(AdBanner banner, String url, int index, Context context) {
        Tracking.send(context, banner.tracking.getStats("click"));
    }
}
