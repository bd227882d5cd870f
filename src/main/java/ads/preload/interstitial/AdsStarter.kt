/*
 * Holds the native ad cache and the banner manager, and builds the placement states and the banner
 * show manager lazily on first access.
 */
package ads.preload.interstitial

class AdsStarter constructor(settings: NativeAdCache, preloadBannerManagement: PreloadBannerManager) {

    val settings: NativeAdCache = settings

    val bannerManager: PreloadBannerManager = preloadBannerManagement

    val index = 1
    val placementStates = lazy(SupplierFactory(index))
    // Builds a BannerShowManager from this instance's settings and bannerManager.
    internal val bannerShowManager = lazy { BannerShowManager(settings, bannerManager) }


}
