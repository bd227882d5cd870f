/*
 * Handles a second set of values from the create screen, chosen by the type given at construction.
 * Type 0 adds, replaces or removes the UFO layer and its sticker, with the same order of steps as
 * the layer cases in CreateFlowerKeyboardCallback. Type 1 stores a text colour and rebuilds the
 * text sticker. Types 2 and 3 set the shape image from a ParamPair: a parsed colour, a remote
 * image, or the system content picker when both are absent. Any other type marks a tab active and
 * logs an analytics event keyed by the tab position.
 */
package app.ui2

import android.content.Intent
import android.graphics.Color
import app.analytics.logEvent
import app.binding.MainBinding
import app.keyboard.loadRemoteImage
import util.ParamPair
import util.color
import util.item
import callback.ValueCallback
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeSpaceLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.LayerLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.StickerFlower
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.google.android.material.tabs.TabLayout
import androidx.core.content.res.ResourcesCompat
import android.widget.TextView

class CreateFlowerSelectCallback(
    private val type: Int,
    private val fragment: CreatePelsaRixFragment
) : ValueCallback {
    override fun invoke(value: Any?): Any = when (type) {
        0 -> {
            (value as CustomizeItem?)?.let { item ->
                // Tìm layer hiện tại có type là UFO dựa vào tên resource
                val ufoName = fragment.getString(CustomizeSpaceLanguage.UFO.nameCustomize)
                // The index is found before any change. It is -1 when there is no UFO layer, and
                // in that case a new layer is appended at the end.
                val existingIndex = fragment.layerList.indexOfFirst {
                    it.type == ufoName
                }

                // Any id other than "none" adds a sticker tagged with this string resource, and
                // the matching layer replaces any old one at the same index.
                if (item.id != "none") {
                    fragment.addFlowerSticker(
                        StickerFlower(
                            item.id,
                            item.imageItem,
                            fragment.getString(2132017509)
                        )
                    )
                    // Xóa layer cũ nếu có
                    if (existingIndex != -1) {
                        fragment.layerList.removeAt(existingIndex)
                    }
                    // All layers are deselected before the insert, so only the new UFO layer ends
                    // up selected.
                    fragment.layerList.forEach { it.isSelect = false }

                    // Thêm layer UFO
                    val ufoIndex =
                        if (existingIndex != -1) existingIndex else fragment.layerList.size
                    fragment.layerList.add(
                        ufoIndex,
                        LayerLanguage(
                            item.id,
                            item.imageItem,
                            null,
                            fragment.getString(CustomizeSpaceLanguage.UFO.nameCustomize),
                            isSelect = true
                        )
                    )

                } else {
                    // Xóa layer nếu user chọn "none"
                    fragment.removeStickerByType(fragment.getString(2132017509))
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


        1 -> {
            (value as String?)?.let {
                // The colour string is stored as given, and the text sticker is rebuilt so it uses
                // the new colour.
                fragment.textColor = it
                fragment.addTextSticker()
            }
            Unit
        }


        2 -> {
            (value as ParamPair?)?.run {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // Setting image resource 0 removes the drawable, so the background colour shows.
                color?.let {
                    (fragment.binding as MainBinding).shapeImageView.setBackgroundColor(Color.parseColor(color as String))
                    (fragment.binding as MainBinding).shapeImageView.setImageResource(0)
                }
                // This block runs after the colour block. If a pair carries both a colour and an
                // item, the item wins: the background is reset to 0 (transparent) and the remote
                // image is loaded.
                item?.let {
                    (fragment.binding as MainBinding).shapeImageView.setBackgroundColor(0)
                    (fragment.binding as MainBinding).shapeImageView.loadRemoteImage((item as CustomizeItem).imageItem!!, null)
                }
                // When the pair carries neither a colour nor an item, the user picks a background
                // image instead. The result comes back through the fragment's
                // activityResultLauncher.
                if (item == null && color == null) {
                    // Mở trình chọn ảnh nền
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.type = "image/*"
                    // The MIME_TYPES extra repeats the image filter for content pickers that read
                    // this extra rather than the intent type.
                    intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*"))
                    fragment.activityResultLauncher.launch(intent)
                }
            }
            Unit
        }


        3 -> {
            (value as ParamPair?)?.run {
                color?.let {
                    (fragment.binding as MainBinding).shapeImageView.setBackgroundColor(Color.parseColor(it as String))
                    (fragment.binding as MainBinding).shapeImageView.setImageResource(0)
                }
                item?.let {
                    (fragment.binding as MainBinding).shapeImageView.setBackgroundColor(0)
                    (fragment.binding as MainBinding).shapeImageView.loadRemoteImage((item as CustomizeItem).imageItem!!, null)
                }
                if (item == null && color == null) {
                    // Mở trình chọn ảnh nền
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.type = "image/*"
                    intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*"))
                    fragment.activityResultLauncher.launch(intent)
                }
            }
            Unit
        }


        else -> {
            val tab = value as TabLayout.Tab?
            tab?.run {
                // This is the reverse of the keyboard callback's else branch: the tab is set
                // active and its title gets color_fff4c5.
                customView?.isActivated = true
                customView?.findViewById<TextView>(R.id.nameTabTextView)?.setTextColor(
                    ResourcesCompat.getColor(
                        fragment.resources,
                        R.color.color_fff4c5,
                        null
                    )
                )
            }

            // The event comes from the tab position. A flower category and a missing category both
            // map through CustomizePelsaRix; any other category maps through
            // CustomizeSpaceLanguage.
            fragment.requireContext().logEvent(
                when {
                    fragment.categoryLanguage?.type == TypeCategory.FLOWER.nameType -> {
                        // The tab position is used as the id to look up a customize entry, and
                        // that entry's tracking value becomes the logged event.
                        CustomizePelsaRix.getCustomizeFromId(tab?.position!!).tracking
                    }

                    fragment.categoryLanguage != null -> {
                        CustomizeSpaceLanguage.getCustomizeFromId(tab?.position!!).tracking
                    }
                    else -> CustomizePelsaRix.getCustomizeFromId(tab?.position!!).tracking
                }
            )
            Unit
        }
    }
}
