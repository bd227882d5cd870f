/*
 * Builds a MutedState on each call from the given surface view, callback, fullscreen config and
 * file cache, together with the player and buffer factories read from the owner at that moment.
 */
package ad.session

import android.content.Context
import android.view.SurfaceView

internal class RenderStateFactory(
    private val owner: SessionOwner
) : (Context, SurfaceView, PlayerCallback?, FullscreenConfig, FileCache) -> MutedState {
    override fun invoke(
        context: Context,
        s: SurfaceView,
        callback: PlayerCallback?,
        h: FullscreenConfig,
        fc: FileCache
    ): MutedState {
        val playerFactory = owner.playerFactory.value
        val bufferFactory = owner.bufferFactory.value
        return MutedState(s, callback, h, playerFactory, bufferFactory, fc)
    }
}
