/*
 * Loads the flower customizer's item lists from Remote Config and marks the ones already unlocked
 * by stored rewards.
 */
package app.content

import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import io.reactivex.rxjava3.core.Single

/**
 * The flower customizer's data: wrapper, pots and bow items from Remote Config (`list_wrapper`,
 * `list_pots`, `list_bow`), with the unlocks in [database] merged in.
 */
class CustomizeRepository(val database: AppDatabase) {
    /**
     * The key comes from the enum name, so WRAPPER reads list_wrapper. zip waits for both the
     * config list and the stored unlocks, and fails if either one fails.
     */
    fun loadItems(customize: CustomizePelsaRix): Single<List<CustomizeItem>> =
        Single.zip(
            Single.fromCallable { readList("list_" + customize.name.lowercase(), CustomizeItem::class.java) },
            database.unlockRewardDao().loadAll(),
            UnlockCombiner
        )
}
