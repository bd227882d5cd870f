// Stand-in for com.unity3d.services.ads.gmascar.models.BiddingSignals: a Unity Ads internal; holds nothing.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
