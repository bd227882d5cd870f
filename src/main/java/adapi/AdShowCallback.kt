/*
 * Implementers supply only the three methods declared here; the default overrides forward every
 * full-screen callback event to them, passing the ad type or message through unchanged.
 */
package adapi

import ads.preload.interstitial.FullScreenAdType

/** The full-screen show callback under other names: the impression is the show, success the close. */
interface AdShowCallback : fullscreen.AdShowCallback {
    fun onSuccess(adType: FullScreenAdType)

    fun onFailure(message: String)

    fun onImpression(adType: FullScreenAdType)

    override fun onShown(type: FullScreenAdType) = onImpression(type)

    override fun onDismissed(type: FullScreenAdType) = onSuccess(type)

    override fun onFailed(message: String) = onFailure(message)
}
