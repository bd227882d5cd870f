// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView: AppLovin's native ad view; does nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, android.view.View view) {}
    public static void c(MaxNativeAdView view) {}
}
