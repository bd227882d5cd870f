// Stand-in for a renamed Braly ads internal: a native ad source that loads and binds into a NativeAdView.
package adsource

import adloader.NativeAdLoader
import android.content.Context
import com.braly.ads.NativeAdView

interface NativeAdSource {
    fun load(context: Context, callback: NativeAdLoader.NativeAdLoadCallback): NativeAdSource
    fun bind(viewAd: NativeAdView)
}
