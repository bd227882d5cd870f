/*
 * A row of the Room table unlock_reward, also Parcelable; nameItem is the primary key, so each
 * name has at most one row.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "unlock_reward")
data class UnlockReward(@PrimaryKey val nameItem: String, val type : String) : Parcelable
