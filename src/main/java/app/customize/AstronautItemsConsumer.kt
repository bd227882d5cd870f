package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

/**
 * Publishes each loaded list unchanged; selectAstronaut later maps over this value.
 */
class AstronautItemsConsumer(val viewModel: CustomizeViewModel) : x9.c_2<List<CustomizeItem>> {
    override fun accept(list: List<CustomizeItem>) {
        viewModel._astronautItems.j(list)
    }
}
