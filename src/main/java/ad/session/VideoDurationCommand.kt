/*
 * Takes the video duration sent from JavaScript, stores it on the sender and on the session's
 * storage, and reports any failure back as an error.
 */
package ad.session

import logging.SessionLog
import org.json.JSONObject

class VideoDurationCommand(private val impression: EventSender, private val json: JSONObject?) : () -> Unit {

  override fun invoke() {
    try {
      // A missing json or key gives 0; the value is scaled by 1000, so 12.5 becomes 12500.
      val videoDuration = (json?.optDouble("duration", 0.0)?.toFloat() ?: 0f) * 1000
      SessionLog.debug("NativeBridgeCommand", "######### JS->Native Video total player duration$videoDuration")
      impression.videoDuration = videoDuration

      val impressionInterface = impression.impression ?: run {
        SessionLog.debug("NativeBridgeCommand", "Impression interface is missing in totalVideoDuration")
        return
      }
      (impressionInterface as AdPresenter).session?.config?.storage?.totalDuration = videoDuration
    } catch (e: Exception) {
      impression.sendError(JSONObject().put("message", "Parsing exception unknown field for total player duration: $e"))
    }
  }
}
