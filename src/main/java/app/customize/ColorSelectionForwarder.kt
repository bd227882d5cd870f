/*
 * Stores each loaded list of background and text colors in the view model's colorSelectionItems,
 * replacing whatever value it held before.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import io.reactivex.rxjava3.functions.Consumer

class ColorSelectionForwarder(private val viewModel: FlowerCustomizeViewModel) :
    Consumer<List<ColorBackgroundAndText>> {

    override fun accept(data: List<ColorBackgroundAndText>) {
        viewModel.colorSelectionItems.value = data
    }
}
