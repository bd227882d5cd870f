// Stand-in for com.ironsource.ck: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class ck {
    public static void o(ck o, com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener listener) {}
    public static void s(ck o, com.unity3d.mediation.LevelPlayAdInfo info) {}
    public static void b(ck o, android.app.Activity activity, String name) {}
}
