package app.media

import android.content.Context
import s0.y_2
import app.tasks.D_2
import app.tasks.m_2

class PlayerHolder(val context: Context) : y_2.c_2 {
    /**
     * A player is built when the holder is constructed; PlayerRecoveryListener replaces it after
     * an error.
     */
    var player: D_2? = m_2.b_2(context).a()
    var onPlayerReady: (()->Unit)? = null
}
