package app.media

import graph.AppGraph
import s0.s_2
import s0.y_2
import app.tasks.k_2
import app.tasks.l_2
import app.tasks.m_2
import app.tasks.p_2
import app.tasks.r_2

class PlayerRecoveryListener(val holder: PlayerHolder, val listener: s_2) :
    y_2.c_2 {

    // Rebuilds the player after an error and prepares it again, muted and paused.
    override fun V(error: l_2) {
        val context = holder.context
        val appicationCxt = context.applicationContext
        val config = k_2(appicationCxt)
        config.c = 2
        config.d = AppGraph()
        val newPlayer = m_2.b_2(
            context,
            p_2(config, 1),
            r_2(context, 0)
        )
            .a()
        // Runs before holder.player is reassigned, so the callback still sees the failed player.
        holder.onPlayerReady?.invoke()
        holder.player = newPlayer
        newPlayer.H(listener)
        holder.player?.Z(false)
        holder.player?.b0(0f)
        holder.player?.a()
    }

    override fun o(state: Int) {
        // Only states 4 and 1 are acted on; all others are ignored.
        if (state == 4) {
            holder.player?.F(5, 0L)
        }
        if (state == 1) {
            holder.player?.c0()
        }
    }
}
