/*
 * Writes each loaded list into CustomizeViewModel's _cloudItems through setValue, which must run
 * on the main thread.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem

class CloudItemsConsumer(val viewModel: CustomizeViewModel) : Consumer<List<CustomizeItem>> {
    override fun accept(list: List<CustomizeItem>) {
        viewModel._cloudItems.setValue(list)
    }
}
