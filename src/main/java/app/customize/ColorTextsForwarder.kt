/*
 * An Rx success consumer that pushes each loaded color list into the customize view model.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import io.reactivex.rxjava3.functions.Consumer

/**
 * Overwrites colorTexts with each list. setValue requires the main thread.
 */
class ColorTextsForwarder(private val viewModel: CustomizeViewModel) :
    Consumer<List<ColorBackgroundAndText>> {

    override fun accept(data: List<ColorBackgroundAndText>) {
        // Observers get the new list at once. An empty list replaces the old one rather than being
        // skipped.
        viewModel.colorTexts.value = data
    }
}
