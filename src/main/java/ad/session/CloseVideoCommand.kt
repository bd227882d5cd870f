/*
 * Closes the current ad session's video when run as a bridge command. It reads the sender's
 * impression, casts it to AdPresenter, and then closes the session's view protocol as a
 * VideoController.
 */
package ad.session

import logging.SessionLog

class CloseVideoCommand(private val owner: EventSender) : () -> Unit {
    override fun invoke() {
        owner.impression?.let { container ->
            (container as AdPresenter).session?.let { adUnit ->
                try {
                    // A failed cast throws here and is logged as an invalid command, so it does
                    // not escape.
                    val videoController = adUnit.viewProtocol as VideoController
                    videoController.close()
                } catch (e: Exception) {
                    SessionLog.error(BridgeLogTags.TAG, "Invalid close video command: $e")
                }
            }
            Unit
        } ?: SessionLog.debug("NativeBridgeCommand", "Impression interface is missing in template close video")
    }
}
