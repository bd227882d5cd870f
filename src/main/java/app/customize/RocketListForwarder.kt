/*
 * An Rx success consumer that publishes rocket items to the customize view model.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards the loaded items to its view model.
 */
class RocketListForwarder(private val viewModel: CustomizeViewModel) : Consumer<List<CustomizeItem>> {

    /**
     * Overwrites rocketItems with each list. setValue requires the main thread, so observe
     * accordingly.
     */
    override fun accept(data: List<CustomizeItem>) {
        // Each emission replaces the whole list. An empty list clears it, and nothing is merged
        // with the old value.
        viewModel.rocketItems.value = data
    }
}
