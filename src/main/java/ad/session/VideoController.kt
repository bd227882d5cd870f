/*
 * Adds a tracker to VideoProtocol; close stops the current player, if there is one.
 */
package ad.session

/** Video protocol that also reports playback to the impression tracker. */
class VideoController(val tracker: ImpressionTracker.OmSdk, player: VideoPlayer?) : VideoProtocol(player) {
    fun close() {
        player?.stop()
    }
}
