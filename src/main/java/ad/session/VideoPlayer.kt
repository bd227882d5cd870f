/*
 * Playback controls that an ad's video player must provide, unmuting included.
 */
package ad.session

/** The player of an ad's video. */
interface VideoPlayer {
    fun play()

    fun pause()

    fun stop()

    fun unmute()
}
