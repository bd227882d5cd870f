// Stand-in for Mintegral's interstitial listener (only the callbacks the app uses).
package com.mbridge.msdk.newinterstitial.out;

public interface NewInterstitialListener {
    void onResourceLoadSuccess();

    void onResourceLoadFail(String message);

    void onAdShow();

    void onAdClose();

    void onShowFail(String message);
}
