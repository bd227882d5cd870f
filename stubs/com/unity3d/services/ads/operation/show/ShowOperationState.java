// Stand-in for com.unity3d.services.ads.operation.show.ShowOperationState: a Unity Ads internal; does nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void a(ShowOperationState o) {}
    public static void d(ShowOperationState o, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState state) {}
}
