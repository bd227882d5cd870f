/*
 * Applies a pick from one customization list to the CreatePelsaRix editor, with the constructor's
 * type choosing the list. Types 0, 2 and any other value manage layered stickers: a "none" item
 * removes the sticker and its layer entry, while any other item adds a sticker, drops the old
 * layer of that kind, deselects every layer and inserts the new one selected, then hands the
 * adapter a copy and scrolls. Types 1 and 3 set the image URL or font and call addTextSticker. A
 * null argument changes nothing, and invoke returns Unit in every branch.
 */
package app.ui2

import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.FontText
import com.pelsarix.drawing.letter.keyboard.data.model.LayerLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.StickerFlower
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment

class CreatePelsaRixSelectionHandler(
  val fragment: CreatePelsaRixFragment,
  val type: Int
) : (Any?) -> Any {
  override fun invoke(arg0: Any?): Any {
    // Each branch casts arg0 to the model its list supplies; another argument type throws
    // ClassCastException.
    when (this.type) {
      0 -> {
        val item = arg0 as CustomizeItem?
        if (item != null) {
          // Layer entries are found by the enum's nameCustomize string while stickers are tagged
          // with R.string.wrapper, so the two use separate keys; -1 means no wrapper layer, and
          // only the first match is touched.
          val layerIndex = fragment.layerList.indexOfFirst {
            it.type == fragment.getString(CustomizePelsaRix.WRAPPER.nameCustomize)
          }
          if (item.id == "none") {
            val type = fragment.getString(R.string.wrapper)
            fragment.removeStickerByType(type)
            if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
            }
          } else {
            fragment.addFlowerSticker(StickerFlower(item.id, item.imageItem, fragment.getString(R.string.wrapper)))
            if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
            }
            // Clearing every flag first leaves the inserted layer as the only selected one.
            fragment.layerList.forEach { layerLanguage ->
              if (layerLanguage.isSelect) {
                layerLanguage.isSelect = false
              }
            }
            // The wrapper always goes in at index 0, which is why the scroll below targets 0.
            fragment.layerList.add(0, LayerLanguage(item.id, item.imageItem, null, fragment.getString(CustomizePelsaRix.WRAPPER.nameCustomize), true))
          }

          // toList passes a snapshot, so later edits to layerList don't reach the adapter until
          // the next setData.
          fragment.layerAdapter.setData(fragment.layerList.toList())
          fragment.binding!!.recyclerView.scrollToPosition(0)
        } else {
          // DEFAULT_INDEX is only evaluated; nothing changes for a null item.
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
      1 -> {
        val item = arg0 as CustomizeItem?
        if (item != null) {
          if (item.id == "none") {
            // For "none" the URL is cleared; both branches then call addTextSticker after the URL
            // changes.
            fragment.imageUrl = ""
            fragment.addTextSticker()
          } else {
            fragment.imageUrl = item.imageItem
            fragment.addTextSticker()
          }
        } else {
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
      2 -> {
        val item = arg0 as CustomizeItem?
        if (item != null) {
          val layerIndex = fragment.layerList.indexOfFirst {
            it.type == fragment.getString(CustomizePelsaRix.BOW.nameCustomize)
          }
          if (item.id == "none") {
            val type = fragment.getString(R.string.piece)
            fragment.removeStickerByType(type)
            if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
            }
          } else {
            fragment.addFlowerSticker(StickerFlower(item.id, item.imageItem, fragment.getString(R.string.piece)))
            // A new bow layer goes before the last layer when a pot layer exists, else at the end
            val newIndex = if (layerIndex == -1) {
              val potsIndex = fragment.layerList.indexOfFirst {
                it.type == fragment.getString(CustomizePelsaRix.POTS.nameCustomize)
              }

              // Example: three layers with a pots layer among them give lastIndex 2, so the bow
              // lands at index 2 and the former last layer moves to 3; with no pots layer it goes
              // at size, that is, appended.
              if (potsIndex != -1) fragment.layerList.lastIndex else fragment.layerList.size
            } else {
              // An existing bow is removed and its old index reused, so replacing a bow keeps its
              // place in the list.
              fragment.layerList.removeAt(layerIndex)
              layerIndex
            }

            fragment.layerList.forEach { layerLanguage ->
              if (layerLanguage.isSelect) {
                layerLanguage.isSelect = false
              }
            }

            fragment.layerList.add(
              newIndex,
              LayerLanguage(
                item.id,
                item.imageItem,
                null,
                fragment.getString(CustomizePelsaRix.BOW.nameCustomize),
                true
              )
            )
          }

          fragment.layerAdapter.setData(fragment.layerList.toList())

          val lastLayerIndex = fragment.layerList.lastIndex
          // Scrolls to the end even when the bow was inserted elsewhere; binding!! throws if the
          // binding is null here.
          fragment.binding!!.recyclerView.scrollToPosition(lastLayerIndex)
        } else {
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
      3 -> {
        val fontName = arg0 as FontText?
        if (fontName != null) {
          // The font comes from the item's info.fontText before the text sticker is re-added.
          fragment.fontResId = fontName.info.fontText
          fragment.addTextSticker()
        } else {
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
      else -> {
        val item = arg0 as CustomizeItem?
        if (item != null) {
          val layerIndex = fragment.layerList.indexOfFirst {
            it.type == fragment.getString(CustomizeSpaceLanguage.ROCKET.nameCustomize)
          }
          if (item.id == "none") {
            val type = fragment.getString(R.string.rocket)
            fragment.removeStickerByType(type)
            if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
            }
          } else {
            fragment.addFlowerSticker(StickerFlower(item.id, item.imageItem, fragment.getString(R.string.rocket)))
            val newIndex = if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
              layerIndex
            } else {
              // lastIndex + 1 equals size, so a first rocket is appended: with 4 layers it goes at
              // index 4.
              fragment.layerList.lastIndex + 1
            }

            fragment.layerList.forEach { layerLanguage ->
              if (layerLanguage.isSelect) {
                layerLanguage.isSelect = false
              }
            }

            fragment.layerList.add(
              newIndex,
              LayerLanguage(
                item.id,
                item.imageItem,
                null,
                fragment.getString(CustomizeSpaceLanguage.ROCKET.nameCustomize),
                true
              )
            )
          }

          fragment.layerAdapter.setData(fragment.layerList.toList())

          val lastLayerIndex = fragment.layerList.lastIndex
          fragment.binding!!.recyclerView.scrollToPosition(lastLayerIndex)
        } else {
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
    }
    return Unit
  }
}
