package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import io.reactivex.rxjava3.functions.Consumer

/**
 * Writes wrapperItems. An empty list clears the displayed items rather than being ignored.
 */
class WrapperListForwarder(private val viewModel: FlowerCustomizeViewModel) :
    Consumer<List<CustomizeItem>> {

    override fun accept(data: List<CustomizeItem>) {
        viewModel.wrapperItems.value = data
    }
}
