/*
 * Asks the current impression's ad unit view to play video. A missing impression is logged as an
 * error, and a failed play command is logged as a warning.
 */
package ad.session

import logging.SessionLog

internal class PlayVideoAction(private val session: EventSender) : () -> Unit {
    override fun invoke() {
        session.impression?.let { impression ->
            val view = (impression as AdPresenter).adUnitView
            if (view != null) {
                // The cast to VideoProtocol sits inside this try, so a non-video protocol is only
                // logged; a null view does nothing.
                try {
                    (view.adUnit.viewProtocol as VideoProtocol).playVideo()
                } catch (e: Exception) {
                    SessionLog.warn(BridgeLogTags.TAG, "Invalid play video command: $e")
                }
            }
        } ?: SessionLog.error(
            "NativeBridgeCommand",
            "Impression interface is missing in template play video"
        )
    }
}
