package ads.preload.interstitial

import android.content.Context

/** Banner preloading state; banners load when shown, so it holds only its context. */
class PreloadBannerManager(val context: Context)
