package ads.preload.interstitial

class AdsStarter constructor(settings: AdsSettings, preloadBannerManagement: PreloadBannerManager) {

    val settings: AdsSettings = settings

    val bannerManager: PreloadBannerManager = preloadBannerManagement

    init {
        val index = 1
        lazy(SupplierFactory(index))
        // Kind 0 builds a BannerShowManager from this instance's settings and bannerManager.
        lazy(LazyFactory(this, 0))
    }


}
