/*
 * Turns playback notices into OM media events named start, bufferStart, bufferFinish and
 * volumeChange, published through the session's publisher into its web view.
 */
package ad.session

import org.json.JSONObject
import util.Checks

/** Ad events (kind 0) or media events (kind 1) of an OM session. */
class OmEvents(val session: OmAdSessionImpl, val kind: Int) {
    fun notifyStart(duration: Float, volume: Float) {
        // Floats are widened to double so the JSON puts them as numbers.
        publish("start", JSONObject().put("duration", duration.toDouble()).put("mediaPlayerVolume", volume.toDouble()))
    }

    fun notifyBufferStart() {
        publish("bufferStart", null)
    }

    fun notifyBufferFinish() {
        publish("bufferFinish", null)
    }

    fun notifyVolume(volume: Float) {
        publish("volumeChange", JSONObject().put("mediaPlayerVolume", volume.toDouble()))
    }

    private fun publish(type: String, data: JSONObject?) {
        // Every event passes Checks.checkSession first, whatever the kind.
        Checks.checkSession(session)
        session.publisher.publishMediaEvent(type, data)
    }
}
