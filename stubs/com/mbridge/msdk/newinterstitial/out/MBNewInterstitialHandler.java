// Stand-in for Mintegral's interstitial handler: loads at once (fails for an empty unit id); a show reports shown, then closed.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

public class MBNewInterstitialHandler {
    private final String unitId;
    private NewInterstitialListener listener;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) { this.unitId = unitId; }

    public void setInterstitialVideoListener(NewInterstitialListener listener) { this.listener = listener; }

    public void load() {
        if (unitId == null || unitId.isEmpty()) listener.onResourceLoadFail("unit id is empty");
        else listener.onResourceLoadSuccess();
    }

    public void show() {
        listener.onAdShow();
        listener.onAdClose();
    }
}
