// Stand-in for the Braly ads SDK's EventBus event: an interstitial followed by a native fallback was closed.
package com.braly.ads.ads.utility;

public class OnInterstitialAdDismiss {
}
