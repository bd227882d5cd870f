package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards the loaded items to its view model.
 */
class ColorListForwarder(private val viewModel: FlowerCustomizeViewModel) :
    Consumer<List<ColorBackgroundAndText>> {

    /**
     * Overwrites colorItems, which selectItemColor later reads and rewrites. setValue requires the
     * main thread.
     */
    override fun accept(data: List<ColorBackgroundAndText>) {
        viewModel.colorItems.value = data
    }
}
