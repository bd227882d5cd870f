// Stand-in for myTarget's mediation native-ad adapter (package renamed in the tree).
package mediation;

import media.BannerImageHolder;

public class NativeAdAdapter {
    public interface AdapterListener extends nativeads.NativeAd.MediaListener {
        void onMediaLoaded(BannerImageHolder image, boolean loaded);
    }
}
