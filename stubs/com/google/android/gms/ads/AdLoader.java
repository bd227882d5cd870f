// Stand-in for Google Mobile Ads' native AdLoader: loads at once (fails for an empty unit id).
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) { this.builder = builder; }

    /**
     * Calls the listeners before loadAd returns and ignores the request, unlike the SDK, which
     * loads over the network and reports later.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = LoadAdError.forUnit(builder.adUnitId);
        if (error != null) {
            if (builder.listener != null) builder.listener.onAdFailedToLoad(error);
            return;
        }
        builder.onLoaded.onNativeAdLoaded(new NativeAd());
        if (builder.listener != null) builder.listener.onAdLoaded();
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onLoaded;
        private AdListener listener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
