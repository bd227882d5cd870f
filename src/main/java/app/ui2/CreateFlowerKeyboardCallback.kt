/*
 * Routes one value from the create screen to one of five actions, chosen by the type given at
 * construction. Types 0 and 3 add, replace or remove one image layer, type 1 types or deletes a
 * keyboard letter, type 2 sets the fragment's image URL, and any other type resets a tab's look.
 * The layer cases keep fragment.layerList and the fragment's stickers in step in a fixed order.
 * They change the sticker first, then edit the list, then hand a copy of the list to layerAdapter,
 * then scroll the recycler view to the last row. A null value does nothing, and every branch
 * returns Unit.
 */
package app.ui2

import app.binding.MainBinding
import app.sticker.KeyboardTagPredicate
import callback.ValueCallback
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.LayerLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.StickerFlower
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.google.android.material.tabs.TabLayout
import java.util.stream.Collectors

class CreateFlowerKeyboardCallback(
    private val type: Int,
    private val fragment: CreatePelsaRixFragment
) : ValueCallback {
    /**
     * The cast in each branch must match the type chosen at construction. A value of another class
     * throws ClassCastException, while a null value is skipped by the safe call.
     */
    override fun invoke(value: Any?): Any = when (type) {
        0 -> {
            (value as CustomizeItem?)?.let { item ->
                // Tìm layer hiện tại có type là CLOUD dựa vào tên resource
                val cloudName =
                    fragment.getString(CustomizeSpaceLanguage.CLOUD.nameCustomize)
                // This index is taken before the list is changed, so one lookup serves both paths.
                // It is -1 when no cloud layer exists yet.
                val existingIndex =
                    fragment.layerList.indexOfFirst { it.type == cloudName }

                // The id "none" means clear. The sticker tagged with the same string resource is
                // removed and the cloud layer is dropped. Any other id adds a sticker and a layer.
                if (item.id != "none") {
                    fragment.addFlowerSticker(
                        StickerFlower(
                            item.id,
                            item.imageItem,
                            fragment.getString(2132017502)
                        )
                    )
                    // Removing and then reinserting at the same index keeps the cloud layer where
                    // it was. For example, [A, cloud, B] with existingIndex 1 becomes [A, B] and
                    // then [A, newCloud, B].
                    if (existingIndex != -1) {
                        fragment.layerList.removeAt(existingIndex)
                    }
                    // Every other layer is cleared here, so after the insert only the new cloud
                    // layer is selected.
                    fragment.layerList.forEach {
                        it.isSelect = false
                    }
                    // Thêm layer CLOUD
                    val cloudIndex =
                        if (existingIndex != -1) existingIndex else fragment.layerList.size
                    fragment.layerList.add(
                        cloudIndex,
                        LayerLanguage(
                            item.id,
                            item.imageItem,
                            null,
                            fragment.getString(CustomizeSpaceLanguage.CLOUD.nameCustomize),
                            isSelect = true
                        )
                    )

                } else {
                    fragment.removeStickerByType(fragment.getString(2132017502))
                    if (existingIndex != -1) {
                        fragment.layerList.removeAt(existingIndex)
                    }

                }
                // toList passes a snapshot, so later edits to layerList reach the adapter only
                // through another setData call.
                fragment.layerAdapter.setData(fragment.layerList.toList())
                (fragment.binding as MainBinding).recyclerView.scrollToPosition(fragment.layerList.size - 1)

            }
            // The when expression needs a value of type Any, so each branch ends with Unit.
            Unit
        }


        1 -> {
            (value as Keyboard?)?.let { keyboard ->
                if (keyboard.textKeyboard == "Delete") {
                    // Delete undoes one letter in three places. It removes the last keyboard layer
                    // in list order, the last sticker that matches KeyboardTagPredicate, and the
                    // last character of textValue.
                    val keyboardName = fragment.getString(CustomizePelsaRix.KEYBOARD.nameCustomize)


                    // When no keyboard layer exists, lastIndex is -1 and nothing is removed,
                    // including textValue.
                    val lastIndex =
                        fragment.layerList.indexOfLast { it.type == keyboardName }
                    if (lastIndex != -1) {
                        val lastKeyboard = fragment.layerList[lastIndex]
                        if (fragment.layerList.isNotEmpty()) {
                            fragment.layerList.remove(lastKeyboard)
                            val stickerView = (fragment.binding as MainBinding).stickerView
                            // Matching stickers are collected in stream order, and the last one
                            // collected is passed to stickerView.n.
                            val filterFlower = stickerView.f.stream()
                                .filter(KeyboardTagPredicate())
                                .collect(Collectors.toList())
                            if (filterFlower.isNotEmpty()) {
                                stickerView.n(filterFlower[filterFlower.size - 1])
                            }
                            // dropLast(1) on an empty string returns an empty string, so repeated
                            // deletes cannot fail here.
                            fragment.textValue =
                                fragment.textValue.dropLast(1)
                        }
                    }
                } else {

                    fragment.textValue += keyboard.textKeyboard
                    // The insert position starts at the end of the list and moves back once for
                    // each POTS or BOW layer found.
                    var indexKeyboard = fragment.layerList.size
                    fragment.addFlowerSticker(
                        StickerFlower(
                            keyboard.id,
                            "${keyboard.imageKeyboard}",
                            fragment.getString(2132017503)
                        )
                    )
                    fragment.layerList.forEach { language ->
                        if (language.isSelect) {
                            language.isSelect = false
                        }
                    }

                    // Lùi vị trí chèn 1 nếu đã có layer POTS
                    if (fragment.layerList.any { language ->
                            language.type == fragment.getString(CustomizePelsaRix.POTS.nameCustomize)
                        }) {
                        // Example: for [X, K1, POTS, BOW] the size is 4. The POTS check lowers the
                        // index to 3 and the BOW check lowers it to 2. The new letter lands at 2,
                        // giving [X, K1, K2, POTS, BOW].
                        indexKeyboard--
                    }
                    // Lùi vị trí chèn 1 nếu đã có layer BOW
                    if (fragment.layerList.any { language ->
                            language.type == fragment.getString(CustomizePelsaRix.BOW.nameCustomize)
                        }) {
                        indexKeyboard--
                    }

                    // The letter's text is stored in the layer, unlike the cloud and astronaut
                    // layers, which pass null in that position.
                    fragment.layerList.add(
                        indexKeyboard,
                        LayerLanguage(
                            keyboard.id,
                            "${keyboard.imageKeyboard}",
                            keyboard.textKeyboard,
                            fragment.getString(CustomizePelsaRix.KEYBOARD.nameCustomize),
                            isSelect = true
                        )
                    )
                }
                fragment.layerAdapter.setData(fragment.layerList.toList())
                // addTextSticker runs after both typing and deleting, once textValue has been
                // updated.
                fragment.addTextSticker()
                (fragment.binding as MainBinding).recyclerView.scrollToPosition(fragment.layerList.size - 1)
            }
            Unit
        }


        2 -> {
            (value as CustomizeItem?)?.let {
                // "none" sets imageUrl to an empty string; any other item supplies its imageItem.
                // The text sticker is then rebuilt.
                fragment.imageUrl = if (it.id == "none") "" else it.imageItem
                fragment.addTextSticker()
            }
            Unit

        }


        // This follows the same replace-or-remove steps as type 0, but for the astronaut layer and
        // the sticker tag from its own string resource.
        3 -> {
            (value as CustomizeItem?)?.let { item ->

                // Tìm layer hiện tại có type là ASTRONAUT dựa vào tên resource
                val astronautName =
                    fragment.getString(CustomizeSpaceLanguage.ASTRONAUT.nameCustomize)
                val existingIndex =
                    fragment.layerList.indexOfFirst { it.type == astronautName }

                if (item.id != "none") {
                    fragment.addFlowerSticker(
                        StickerFlower(
                            item.id,
                            item.imageItem,
                            fragment.getString(2132017499)
                        )
                    )
                    // Xóa layer cũ nếu có
                    if (existingIndex != -1) {
                        fragment.layerList.removeAt(existingIndex)
                    }
                    fragment.layerList.forEach { it.isSelect = false }

                    // Thêm layer ASTRONAUT
                    val astronautIndex =
                        if (existingIndex != -1) existingIndex else fragment.layerList.size
                    fragment.layerList.add(
                        astronautIndex,
                        LayerLanguage(
                            item.id,
                            item.imageItem,
                            null,
                            fragment.getString(CustomizeSpaceLanguage.ASTRONAUT.nameCustomize),
                            isSelect = true
                        )
                    )

                } else {
                    // Xóa layer nếu user chọn "none"
                    fragment.removeStickerByType(fragment.getString(2132017499))
                    if (existingIndex != -1) {
                        fragment.layerList.removeAt(existingIndex)
                    }
                }

                // Cập nhật lại RecyclerView
                fragment.layerAdapter.setData(fragment.layerList.toList())
                (fragment.binding as MainBinding).recyclerView.scrollToPosition(fragment.layerList.size - 1)
            }
            Unit
        }


        else -> {
            (value as TabLayout.Tab?)?.run {
                // Marks the tab as inactive and sets its title to color_d1e4ff. The else branch of
                // CreateFlowerSelectCallback does the reverse, using color_fff4c5.
                customView?.isActivated = false
                customView?.findViewById<TextView>(R.id.nameTabTextView)?.setTextColor(
                    ResourcesCompat.getColor(
                        fragment.resources,
                        R.color.color_d1e4ff,
                        null
                    )
                )
            }
            Unit
        }
    }
}
