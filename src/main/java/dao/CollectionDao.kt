/*
 * insert keeps Room's default ABORT strategy, so a conflicting row makes it throw; collections
 * emits one full list per subscription.
 */
package dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import io.reactivex.Single

/** The saved pictures of My collection. */
@Dao
interface CollectionDao {
    @Insert
    fun insert(collection: CollectionCreate)

    @Query("SELECT * FROM `collection`")
    fun collections(): Single<List<CollectionCreate>>

    @Delete
    fun delete(collection: CollectionCreate)
}
