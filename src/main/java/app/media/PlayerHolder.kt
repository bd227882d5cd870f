/*
 * Holds the current ExoPlayer, built at construction, and a callback that PlayerRecoveryListener
 * invokes when it replaces the player.
 */
package app.media

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerHolder(val context: Context) : Player.Listener {
    var player: ExoPlayer? = ExoPlayer.Builder(context).build()
    var onPlayerReady: (()->Unit)? = null
}
