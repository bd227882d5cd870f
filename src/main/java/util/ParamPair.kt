/*
 * Pair of an optional CustomizeItem and an optional color string, with named accessors.
 */
package util

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

typealias ParamPair = Pair<CustomizeItem?, String?>

val ParamPair.item: CustomizeItem? get() = first
val ParamPair.color: String? get() = second
