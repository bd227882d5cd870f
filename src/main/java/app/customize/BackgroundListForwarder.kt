/*
 * An Rx success consumer for the flower customizer's background list.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * Writes backgroundItems. An empty list clears the displayed items rather than being ignored.
 */
class BackgroundListForwarder(private val viewModel: FlowerCustomizeViewModel) :
    Consumer<List<CustomizeItem>> {

    override fun accept(data: List<CustomizeItem>) {
        // setValue notifies observers at once and must be called on the main thread.
        viewModel.backgroundItems.value = data
    }
}
