/*
 * Implements the collection DAO over Room: insert and delete bind a CollectionCreate into a
 * prepared statement inside their own transaction, and collections reads every id and path row
 * into a list when its Single is subscribed.
 */
package dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import io.reactivex.Single

class CollectionDaoImpl(private val __db: RoomDatabase) : CollectionDao {
    private val __insertionAdapterOfCollectionCreate = object : EntityInsertionAdapter<CollectionCreate>(__db) {
        // OR ABORT makes a row that breaks a constraint throw, and the surrounding transaction
        // then rolls back.
        override fun createQuery(): String = "INSERT OR ABORT INTO `collection` (`id`,`path`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CollectionCreate) {
            // Placeholders are 1-based: id fills the first, path the second.
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.path)
        }
    }

    private val __deletionAdapterOfCollectionCreate = object : EntityDeletionOrUpdateAdapter<CollectionCreate>(__db) {
        // Matches by id alone; an id with no row deletes nothing and raises no error.
        override fun createQuery(): String = "DELETE FROM `collection` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: CollectionCreate) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    override fun insert(collection: CollectionCreate) {
        // Blocking call: Room throws here inside a suspending transaction and, in
        // beginTransaction, on the main thread unless main-thread queries are allowed.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfCollectionCreate.insert(collection)
            // Without this mark endTransaction rolls back, so an exception from insert leaves the
            // table unchanged.
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * fromCallable defers the query to subscription and runs it again for every subscriber.
     */
    override fun collections(): Single<List<CollectionCreate>> = Single.fromCallable {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM `collection`", 0)
        val _cursor = query(__db, _statement, false, null)
        try {
            val _id = getColumnIndexOrThrow(_cursor, "id")
            val _path = getColumnIndexOrThrow(_cursor, "path")
            // An empty table gives an empty list rather than an error.
            val _result = ArrayList<CollectionCreate>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(CollectionCreate(_cursor.getInt(_id), _cursor.getString(_path)))
            }
            _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    override fun delete(collection: CollectionCreate) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __deletionAdapterOfCollectionCreate.handle(collection)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }
}
