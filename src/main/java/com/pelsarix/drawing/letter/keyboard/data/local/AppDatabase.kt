/*
 * Declares a Room database at schema version 2 with two entity tables, collection and
 * unlock_reward. It exposes one DAO per table, and Room supplies the concrete subclass.
 */
package com.pelsarix.drawing.letter.keyboard.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import dao.CollectionDao
import dao.UnlockRewardDao

@Database(
    entities = [CollectionCreate::class, UnlockReward::class],
    version = 2
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun collectionDao(): CollectionDao
    abstract fun unlockRewardDao(): UnlockRewardDao
}
