/*
 * Inserts replace any conflicting row instead of failing; observeAll and loadAll run the same
 * query and each emit one list per subscription.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import io.reactivex.rxjava3.core.Single

/** Items unlocked by a watched rewarded ad. */
@Dao
interface UnlockRewardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(unlockReward: UnlockReward)

    @Query("SELECT * FROM `unlock_reward`")
    fun observeAll(): Single<List<UnlockReward>>

    @Query("SELECT * FROM `unlock_reward`")
    fun loadAll(): Single<List<UnlockReward>>
}
