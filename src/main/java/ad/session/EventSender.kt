/*
 * Implementers hold the impression, listener and video duration and send JSON events or errors
 * back; the companion's log writes under BridgeLogTags.TAG.
 */
package ad.session

import android.util.Log
import org.json.JSONObject

/**
 * The native side of an ad template's JS bridge: the commands act on its current impression (an
 * [AdPresenter]) and send events or errors back to the template.
 */
interface EventSender {
    val impression: Any?
    val listener: Any?
    var videoDuration: Float

    fun send(event: JSONObject)

    fun sendError(error: JSONObject)

    companion object {
        fun log(json: JSONObject?, message: String) {
            // The JSON text follows the message, and a null JSON prints as null.
            Log.d(BridgeLogTags.TAG, message + json)
        }
    }
}
