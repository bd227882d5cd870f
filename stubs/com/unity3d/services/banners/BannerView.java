// Stand-in for com.unity3d.services.banners.BannerView: Unity Ads' banner; does nothing.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView o) {}
}
