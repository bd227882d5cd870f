/*
 * Wraps an already loaded native ad as a source: load reports it as loaded at once and returns
 * itself, and bind shows it.
 */
package adapi

import adloader.NativeAdLoader
import adsource.NativeAdSource
import android.content.Context
import android.widget.TextView
import com.braly.ads.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd

/** A loaded native ad, shown once into a native-ad view. */
class NativeAdHolder(val ad: NativeAd) : NativeAdSource {
    override fun load(context: Context, callback: NativeAdLoader.NativeAdLoadCallback): NativeAdSource =
        apply { callback.onLoaded(this) }

    override fun bind(viewAd: NativeAdView) = show(viewAd)

    fun show(view: NativeAdView) {
        // Replaces whatever the view held with one text view of the ad's headline, then makes the
        // view visible, so binding again still shows a single headline.
        view.removeAllViews()
        view.addView(TextView(view.context).apply { text = ad.headline })
        view.visibility = android.view.View.VISIBLE
    }
}
