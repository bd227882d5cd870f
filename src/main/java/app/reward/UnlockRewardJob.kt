/*
 * RxJava Action that inserts one UnlockReward row through the database's unlock reward DAO when it
 * runs.
 */
package app.reward

import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import io.reactivex.rxjava3.functions.Action

/** Stores an item unlocked by a watched reward. */
class UnlockRewardJob(val kind: Int, val database: AppDatabase, val reward: UnlockReward?) : Action {
    override fun run() {
        // A null reward fails here with NullPointerException before any insert.
        database.unlockRewardDao().insert(reward!!)
    }
}
