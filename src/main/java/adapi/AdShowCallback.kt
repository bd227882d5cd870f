package adapi

import ads.preload.interstitial.FullScreenAdType

interface AdShowCallback {
    fun onSuccess(adType: FullScreenAdType)

    fun onFailure(message: String)

    fun onImpression(adType: FullScreenAdType)
}
