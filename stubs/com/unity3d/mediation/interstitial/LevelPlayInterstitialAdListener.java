// Stand-in for com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener: LevelPlay's interstitial listener.
package com.unity3d.mediation.interstitial;

public interface LevelPlayInterstitialAdListener {
}
