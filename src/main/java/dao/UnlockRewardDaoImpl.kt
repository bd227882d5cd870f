/*
 * Implements the unlock-reward DAO over Room: insert writes one row in its own transaction, and
 * both reads share loadAll, which queries every row when its Single is subscribed and maps the
 * nameItem and type columns into UnlockReward objects.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import io.reactivex.rxjava3.core.Single

class UnlockRewardDaoImpl(private val __db: RoomDatabase) : UnlockRewardDao {
    private val __insertionAdapterOfUnlockReward = object : EntityInsertionAdapter<UnlockReward>(__db) {
        // OR REPLACE deletes a conflicting row and inserts the new one, so unlocking the same item
        // again does not throw.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `unlock_reward` (`nameItem`,`type`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: UnlockReward) {
            statement.bindString(1, entity.nameItem)
            statement.bindString(2, entity.type)
        }
    }

    override fun insert(unlockReward: UnlockReward) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfUnlockReward.insert(unlockReward)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * Delegates to loadAll, so it emits one snapshot and does not re-emit when the table changes.
     */
    override fun observeAll(): Single<List<UnlockReward>> = loadAll()

    override fun loadAll(): Single<List<UnlockReward>> = Single.fromCallable {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `unlock_reward`", 0)
        // The cursor and pooled statement are released in finally, even when getColumnIndexOrThrow
        // finds a column missing.
        val _cursor = query(__db, _statement, false, null)
        try {
            val _nameItem = getColumnIndexOrThrow(_cursor, "nameItem")
            val _type = getColumnIndexOrThrow(_cursor, "type")
            val _result = ArrayList<UnlockReward>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(UnlockReward(_cursor.getString(_nameItem), _cursor.getString(_type)))
            }
            _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }
}
