package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

/**
 * Publishes each loaded list unchanged; selectCloud later maps over this value.
 */
class CloudItemsConsumer(val viewModel: CustomizeViewModel) : x9.c_2<List<CustomizeItem>> {
    override fun accept(list: List<CustomizeItem>) {
        viewModel._cloudItems.j(list)
    }
}
