// Stand-in for Google Mobile Ads' native ad: holds only a headline.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /**
     * The same fixed headline for every ad.
     */
    public String getHeadline() { return "Ad"; }
}
