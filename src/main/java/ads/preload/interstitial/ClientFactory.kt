/*
 * Builds a client on each call: kind 0 yields an AdsClient, and every other kind an
 * AnalyticsClient.
 */
package ads.preload.interstitial

import android.content.Context

internal class ClientFactory(
    private val context: Context,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AdsClient(context)
            else -> AnalyticsClient(context)
        }
    }
}
