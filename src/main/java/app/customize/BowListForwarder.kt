package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards the loaded items to its view model.
 */
class BowListForwarder(private val viewModel: FlowerCustomizeViewModel) : Consumer<List<CustomizeItem>> {

    /**
     * Overwrites bowItems with each list. setValue requires the main thread, so observe
     * accordingly.
     */
    override fun accept(data: List<CustomizeItem>) {
        viewModel.bowItems.value = data
    }
}
