// Stand-in for the Braly ads SDK's EventBus event: the full-screen native ad was closed.
package com.braly.ads.ads.utility;

public class OnFullScreenAdDismiss {
}
