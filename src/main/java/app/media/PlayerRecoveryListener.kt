/*
 * Keeps playback of one media item recoverable. After a playback error it swaps a newly built
 * player into the shared PlayerHolder, and on certain state changes it restarts or re-prepares
 * whichever player the holder has.
 */
package app.media

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector

class PlayerRecoveryListener(val holder: PlayerHolder, val listener: MediaItem) :
    Player.Listener {

    // Rebuilds the player after an error and prepares it again, muted and paused.
    override fun onPlayerError(error: PlaybackException) {
        val context = holder.context
        val appContext = context.applicationContext
        val config = DefaultRenderersFactory(appContext)
        config.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        config.setMediaCodecSelector(MediaCodecSelector.DEFAULT)
        val newPlayer = ExoPlayer.Builder(
            context,
            config
        )
            .build()
        // onPlayerReady fires before the old player is released and before the new one has any
        // media item.
        holder.onPlayerReady?.invoke()
        holder.player?.release()
        holder.player = newPlayer
        newPlayer.setMediaItem(listener)
        holder.player?.setPlayWhenReady(false)
        holder.player?.setVolume(0f)
        holder.player?.prepare()
    }

    override fun onPlaybackStateChanged(state: Int) {
        // State 4 seeks back to the start and state 1 prepares again; both act on the holder's
        // current player, which may be the replacement.
        if (state == 4) {
            holder.player?.seekTo(0L)
        }
        if (state == 1) {
            holder.player?.prepare()
        }
    }
}
