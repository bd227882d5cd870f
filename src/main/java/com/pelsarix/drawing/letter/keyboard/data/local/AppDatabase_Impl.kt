/*
 * Implements the abstract database for Room. The open helper's delegate creates, drops, validates
 * and opens the two tables, and it calls any registered callbacks. An invalidation tracker watches
 * the same two table names. A clearing routine empties both tables and compacts the file. Each DAO
 * is built lazily against this instance.
 */
package com.pelsarix.drawing.letter.keyboard.data.local

import dao.CollectionDao
import dao.CollectionDaoImpl
import dao.UnlockRewardDao
import dao.UnlockRewardDaoImpl

import android.os.Build

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy uses its default synchronized mode, so concurrent first calls still create only one DAO
   * for this database.
   */
  private val _collectionDao: Lazy<CollectionDao> = lazy {
    CollectionDaoImpl(this)
  }

  private val _unlockRewardDao: Lazy<UnlockRewardDao> = lazy {
    UnlockRewardDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate's version must equal the @Database version. The two strings after the delegate
    // are the identity and legacy hashes. RoomOpenHelper compares them with the row stored in
    // room_master_table when the database opens.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(2) {
      public override fun createAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection` (`id` INTEGER NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_reward` (`nameItem` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`nameItem`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the identity hash into row 42 so that a later open can check that the on-disk
        // schema matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6210af1051ecbb08e105d9e70dba3e16')")
      }

      // Called during destructive migration. Callbacks are notified only after both tables are
      // gone.
      public override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `collection`")
        _db.execSQL("DROP TABLE IF EXISTS `unlock_reward`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(_db)
          }
        }
      }

      public override fun onCreate(_db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(_db)
          }
        }
      }

      // mDatabase is set before the invalidation tracker is initialised, and user callbacks run
      // last, once the database is usable.
      public override fun onOpen(_db: SupportSQLiteDatabase) {
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(_db)
          }
        }
      }

      public override fun onPreMigrate(_db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(_db)
      }

      // Builds the expected TableInfo for each table and compares it with the one read from disk.
      // The first mismatch returns false with both descriptions, and RoomOpenHelper treats that as
      // an invalid schema.
      public override fun onValidateSchema(_db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsCollection: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // The arguments are name, type, not-null and primary-key position. id is key column 1,
        // path is 0 (not a key), and neither has a default.
        _columnsCollection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCollection.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCollection: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCollection: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCollection: TableInfo = TableInfo("collection", _columnsCollection,
            _foreignKeysCollection, _indicesCollection)
        val _existingCollection: TableInfo =
            TableInfo.read(_db, "collection")
        // TableInfo equality covers columns, foreign keys and indices. An extra or retyped column
        // on disk therefore fails validation.
        if (_infoCollection != _existingCollection) {
          return RoomOpenHelper.ValidationResult(false,
              "collection(com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate).\n Expected:\n" +
              _infoCollection + "\n Found:\n" + _existingCollection)
        }
        val _columnsUnlockReward: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsUnlockReward.put("nameItem", TableInfo.Column("nameItem", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUnlockReward.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUnlockReward: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUnlockReward: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUnlockReward: TableInfo = TableInfo("unlock_reward", _columnsUnlockReward,
            _foreignKeysUnlockReward, _indicesUnlockReward)
        val _existingUnlockReward: TableInfo =
            TableInfo.read(_db, "unlock_reward")
        if (_infoUnlockReward != _existingUnlockReward) {
          return RoomOpenHelper.ValidationResult(false,
              "unlock_reward(com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward).\n Expected:\n" +
              _infoUnlockReward + "\n Found:\n" + _existingUnlockReward)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "6210af1051ecbb08e105d9e70dba3e16", "2f7e1fef4960c97774269b654b9ddc4a")
    // The file name comes from the Room configuration. A null name gives an in-memory database.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No shadow tables or views are mapped, so observers are notified only through the names
   * collection and unlock_reward.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "collection", "unlock_reward")

  /**
   * Throws when called on the main thread. Both tables are emptied inside one transaction.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    val _supportsDeferForeignKeys: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE")
      }
      super.beginTransaction()
      if (_supportsDeferForeignKeys) {
        // defer_foreign_keys applies only to the current transaction and resets on its own at
        // commit.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      }
      _db.execSQL("DELETE FROM `collection`")
      _db.execSQL("DELETE FROM `unlock_reward`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE")
      }
      // The cursor is closed right away. The full checkpoint moves WAL content into the main file
      // before VACUUM compacts it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside an open transaction, so it runs only when none is active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Neither DAO needs a type converter, so each maps to an empty list.
   */
  protected override fun getRequiredTypeConverters(): MutableMap<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CollectionDao::class.java, emptyList())
    _typeConvertersMap.put(UnlockRewardDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * There are no auto-migrations, so moving to a new version depends on migrations supplied in the
   * configuration.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      MutableList<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun collectionDao(): CollectionDao = _collectionDao.value

  public override fun unlockRewardDao(): UnlockRewardDao = _unlockRewardDao.value
}
