/*
 * Callback interface whose onAdReady receives a NativeAdHost and by default does nothing.
 */
package app.ads.callback

import adhost.NativeAdHost

interface AdListener {
    fun onAdReady(nativeAdHost: NativeAdHost) {}
}
