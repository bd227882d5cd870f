/*
 * Applies picks from further customization lists to the CreatePelsaRix editor, again chosen by the
 * constructor's type. Types 0 and 2 manage the star and pots layers: "none" removes the sticker
 * and layer, any other item adds a sticker, replaces the layer of that kind in place or appends
 * it, selects only the new layer, pushes a copy to the adapter and scrolls to the end. Type 1 sets
 * the font and any other type sets the text color, each followed by addTextSticker; null input
 * changes nothing and invoke returns Unit.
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

class CreatePelsaRixUpdateHandler(
  val fragment: CreatePelsaRixFragment,
  val type: Int
) : (Any?) -> Any {
  override fun invoke(arg0: Any?): Any {
    when (this.type) {
      0 -> {
        val item = arg0 as CustomizeItem?
        if (item != null) {
          val layerIndex = fragment.layerList.indexOfFirst {
            // The star layer is keyed by CustomizeSpaceLanguage.STAR's name while its sticker is
            // tagged with R.string.star.
            it.type == fragment.getString(CustomizeSpaceLanguage.STAR.nameCustomize)
          }
          if (item.id == "none") {
            val type = fragment.getString(R.string.star)
            fragment.removeStickerByType(type)
            if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
            }
          } else {
            fragment.addFlowerSticker(StickerFlower(item.id, item.imageItem, fragment.getString(R.string.star)))
            // Reusing the removed index keeps a replaced star in place; a first star gets
            // lastIndex + 1, that is, the end.
            val newIndex = if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
              layerIndex
            } else {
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
                fragment.getString(CustomizeSpaceLanguage.STAR.nameCustomize),
                true
              )
            )
          }

          fragment.layerAdapter.setData(fragment.layerList.toList())

          val lastLayerIndex = fragment.layerList.lastIndex
          // binding!! throws if the binding is null at this point.
          fragment.binding!!.recyclerView.scrollToPosition(lastLayerIndex)
        } else {
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
      1 -> {
        val fontName = arg0 as FontText?
        if (fontName != null) {
          fragment.fontResId = fontName.info.fontText
          fragment.addTextSticker()
        } else {
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
      2 -> {
        val item = arg0 as CustomizeItem?
        if (item != null) {
          val layerIndex = fragment.layerList.indexOfFirst {
            // A pots layer found here also decides where CreatePelsaRixSelectionHandler inserts a
            // new bow layer.
            it.type == fragment.getString(CustomizePelsaRix.POTS.nameCustomize)
          }
          if (item.id == "none") {
            val type = fragment.getString(R.string.pots)
            fragment.removeStickerByType(type)
            if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
            }
          } else {
            fragment.addFlowerSticker(StickerFlower(item.id, item.imageItem, fragment.getString(R.string.pots)))
            // Example: with layers [a, pots, b], replacing pots removes index 1 and reinserts at
            // 1; with no pots layer among 3 layers it goes at 3.
            val newIndex = if (layerIndex != -1) {
              fragment.layerList.removeAt(layerIndex)
              layerIndex
            } else {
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
                fragment.getString(CustomizePelsaRix.POTS.nameCustomize),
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
      else -> {
        // Any type other than 0 to 2 expects a String color code; another argument type makes the
        // cast throw.
        val colorCode = arg0 as String?
        if (colorCode != null) {
          fragment.textColor = colorCode
          fragment.addTextSticker()
        } else {
          CreatePelsaRixFragment.DEFAULT_INDEX
        }
      }
    }
    return Unit
  }
}
