/*
 * Records whether an OM session was started and finished. Media events are published by running
 * JavaScript in the registered web view, which the publisher holds.
 */
package ad.session

import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * An OM ad session: its configuration and context, the ad view it measures and the publisher that
 * hands its events to the OM script in that view.
 */
class OmAdSessionImpl(val configuration: OmSessionConfiguration, val context: OmSessionContext) {
    val publisher = Publisher()
    var isStarted = false
    var isFinished = false

    fun registerAdView(view: BaseWebView?) {
        // The view is held weakly, so it can be collected; events published after that are
        // dropped.
        publisher.adView = WeakReference(view)
    }

    fun start() {
        isStarted = true
    }

    fun finish() {
        isFinished = true
    }

    class Publisher {
        var adEvents: OmEvents? = null
        var mediaEvents: OmEvents? = null
        var adView = WeakReference<BaseWebView?>(null)

        fun publishMediaEvent(type: String, data: JSONObject?) {
            // With no data, bufferStart gives omidBridge.publishMediaEvent('bufferStart'); with
            // data, the JSON text follows as a second argument.
            val args = if (data != null) "'$type', $data" else "'$type'"
            // Nothing runs when no view is registered or the view was collected; WebView calls
            // belong on the view's thread.
            adView.get()?.evaluateJavascript("omidBridge.publishMediaEvent($args)", null)
        }
    }
}
