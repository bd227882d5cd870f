/*
 * Handles a JavaScript error by finishing a matching active session, then logging the payload; all
 * exceptions are swallowed.
 */
package ad.session

import android.util.Log
import org.json.JSONObject

internal class JavascriptErrorCommand(private val impression: EventSender, private val json: JSONObject?) : () -> Unit {

  override fun invoke() {
    Log.d("NativeBridgeCommand", "Javascript Error occurred $json")
    try {
      // With no impression it returns here, so EventSender.log is skipped.
      val impressionInterface = impression.impression ?: return
      (impressionInterface as AdPresenter).session.apply {
        if (this != null && this.state.isActive && this.config.type == TYPE_SISTEMA) {
          finish()
        }
      }
      EventSender.log(json, "JS->Native Error message: ")
    } catch (ignore: Exception) {
    }
  }
}
