/*
 * Creates a presenter on each call: kind 0 yields a PreloadInterstitialManager, and any other kind
 * a NativeAdPresenter.
 */
package ads.preload.interstitial

import android.content.Context

internal class PresenterFactory(
    private val context: Context,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> PreloadInterstitialManager(context)
            else -> NativeAdPresenter()
        }
    }
}
