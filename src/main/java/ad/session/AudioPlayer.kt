/*
 * Wraps a MediaPlayer: the position reads through to it, and stop clears isActive before stopping
 * it.
 */
package ad.session

import android.media.MediaPlayer

/** Plays an ad's audio; tells its listener when the audio completed or stopped early. */
open class AudioPlayer(val mediaPlayer: MediaPlayer, var listener: Listener?) {
    var isActive = true

    val playerPosition: Int
        get() = mediaPlayer.currentPosition

    fun stop() {
        isActive = false
        mediaPlayer.stop()
    }

    /** The audio ended before its end: reported as a timeout. */
    fun playerTimeoutException() {
        // Does nothing when no listener is set.
        listener?.notifyTimeout()
    }

    interface Listener {
        fun notifyCompletion()

        fun notifyTimeout()
    }
}
