/*
 * Acts as an RxJava success consumer that writes each loaded item list into the view model's
 * imageTagItems.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import io.reactivex.rxjava3.functions.Consumer

class ImageTagListForwarder(private val viewModel: FlowerCustomizeViewModel) :
    Consumer<List<CustomizeItem>> {

    override fun accept(data: List<CustomizeItem>) {
        viewModel.imageTagItems.value = data
    }
}
