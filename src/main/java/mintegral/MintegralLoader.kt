/*
 * Adapts a Mintegral interstitial handler to LoadedAd. load builds the handler for the app and
 * unit ids, attaches a listener that forwards load and display events to the callbacks stored at
 * that moment, and starts loading. show needs a prior load to have a handler.
 */
package mintegral

import ads.preload.interstitial.FullScreenAdType
import android.app.Activity
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import fullscreen.AdLoadCallback
import fullscreen.AdShowCallback
import fullscreen.LoadedAd

/** A Mintegral interstitial of one ad unit. */
class MintegralLoader(private val appId: String, private val unitId: String) : LoadedAd {
    private var handler: MBNewInterstitialHandler? = null
    private var loadCallback: AdLoadCallback? = null
    private var showCallback: AdShowCallback? = null

    override fun load(activity: Activity, callback: AdLoadCallback): LoadedAd {
        // The callback is stored before the handler exists, so the listener, which reads this
        // field when an event arrives, reaches this callback.
        loadCallback = callback
        handler = MBNewInterstitialHandler(activity, appId, unitId).apply {
            setInterstitialVideoListener(object : NewInterstitialListener {
                override fun onResourceLoadSuccess() { loadCallback?.onLoaded(this@MintegralLoader) }

                override fun onResourceLoadFail(message: String) { loadCallback?.onFailed(message) }

                override fun onAdShow() { showCallback?.onShown(FullScreenAdType.MINTEGRAL) }

                override fun onAdClose() { showCallback?.onDismissed(FullScreenAdType.MINTEGRAL) }

                override fun onShowFail(message: String) { showCallback?.onFailed(message) }
            })
            load()
        }
        return this
    }

    override fun show(activity: Activity, callback: AdShowCallback) {
        showCallback = callback
        // If no handler exists yet, the callback gets "No ad loaded" straight away.
        handler?.show() ?: callback.onFailed("No ad loaded")
    }
}
