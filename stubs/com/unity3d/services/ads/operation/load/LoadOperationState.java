// Stand-in for com.unity3d.services.ads.operation.load.LoadOperationState: a Unity Ads internal; declares nothing.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void b(LoadOperationState state, com.unity3d.ads.UnityAds.UnityAdsLoadError error, String message) {}
}
