// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAd: AppLovin's native ad; holds nothing.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
