/*
 * Pauses the current session's video when run as a bridge command, reaching the VideoController
 * through the impression and AdPresenter session.
 */
package ad.session

import logging.SessionLog

class PauseVideoCommand(private val owner: EventSender) : () -> Unit {
    override fun invoke() {
        owner.impression?.let { container ->
            (container as AdPresenter).session?.let { adUnit ->
                try {
                    val videoController = adUnit.viewProtocol as VideoController
                    SessionLog.debug("VideoProtocol", "pauseVideo()")
                    // The tracker is told first. A null player skips the pause, but the pause is
                    // still reported.
                    videoController.tracker.notifyVideoPaused()
                    videoController.player?.pause()
                } catch (e: Exception) {
                    // Failed casts and any error thrown by the tracker or player end up here.
                    SessionLog.error(BridgeLogTags.TAG, "Invalid pause video command: $e")
                }
            }
            Unit
        } ?: SessionLog.debug("NativeBridgeCommand", "Impression interface is missing in template pause video")
    }
}
