// Stand-in for com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd: ironSource's native ad; does nothing.
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void c(LevelPlayNativeAd o) {}
    public static void e(LevelPlayNativeAd o, com.ironsource.mediationsdk.logger.IronSourceError error) {}
    public static void f(LevelPlayNativeAd o, com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo info) {}
}
