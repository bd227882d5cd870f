/*
 * Logs each MediaPlayer error code pair and stops the controller when it is active; returning true
 * marks the error handled, so no completion callback follows.
 */
package ad.session

import android.media.MediaPlayer
import logging.SessionLog

internal class MediaErrorListener(
    private val controller: AudioPlayer
) : MediaPlayer.OnErrorListener {

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val error = "error: $what extra: $extra"
        SessionLog.log(MediaLogging.TAG, "MediaPlayer error: $error")
        if (controller.isActive) {
            controller.stop()
        }
        return true
    }
}
