/*
 * An Rx success consumer that publishes item color texts to the customize view model.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import io.reactivex.rxjava3.functions.Consumer

/**
 * Overwrites itemColorTexts with each emitted list. It must run on the main thread.
 */
class ItemColorTextsForwarder(private val viewModel: CustomizeViewModel) :
    Consumer<List<ColorBackgroundAndText>> {

    override fun accept(data: List<ColorBackgroundAndText>) {
        // An empty list is written as is and replaces the previous texts.
        viewModel.itemColorTexts.value = data
    }
}
