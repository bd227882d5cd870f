// Stand-in for com.unity3d.services.ads.gmascar.managers.BiddingBaseManager: a Unity Ads internal; does nothing.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager o, com.unity3d.services.ads.gmascar.models.BiddingSignals signals) {}
}
