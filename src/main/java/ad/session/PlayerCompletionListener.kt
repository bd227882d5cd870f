/*
 * Routes a media player's completion to the owner chosen by kind.
 */
package ad.session

import android.media.MediaPlayer

class PlayerCompletionListener(
    private val context: Any,
    private val kind: Int
) : MediaPlayer.OnCompletionListener {

  override fun onCompletion(mediaPlayer: MediaPlayer?) {
    // kind 0 is the audio player, every other value the InMobi player
    if (this.kind == 0) {
      (context as AudioPlayer).let {
        // Completion means reaching the last 5% of the duration: with duration 20000, position
        // 19000 notifies, while 18500 reports a timeout.
        if (it.playerPosition >= mediaPlayer!!.duration - mediaPlayer.duration * 0.05) it.listener?.notifyCompletion() else it.playerTimeoutException()
      }
    } else {
      com.inmobi.media.f8_2.a(context as com.inmobi.media.f8_2, mediaPlayer)
    }
  }
}
