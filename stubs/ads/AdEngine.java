// Stand-in for a myTarget SDK internal (the engine behind a native ad).
package ads;

import android.view.View;

import java.util.ArrayList;

public interface AdEngine {
    void registerView(View container, ArrayList clickableViews, int adChoicesPlacement, views.MediaAdView mediaView);

    void unregisterView();

    banners.NativeBannerData getEngineData();
}
