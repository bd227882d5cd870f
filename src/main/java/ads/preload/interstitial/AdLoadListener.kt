/*
 * Callbacks of AdManager.NativeLoader.loadNativeAd: the cached native ad on success, or null on
 * error.
 */
package ads.preload.interstitial

interface AdLoadListener {
    fun onSuccess(nativeAd: Any?)
    fun onError(adError: NullPointerException?)
}
