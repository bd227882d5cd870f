package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards the loaded preview to its view model.
 */
class PreviewForwarder(private val viewModel: FlowerCustomizeViewModel) : Consumer<KeyboardPreview> {

    /**
     * setValue requires the main thread, so subscribe with a main-thread observeOn.
     */
    override fun accept(data: KeyboardPreview) {
        viewModel.keyboardPreview.value = data
    }
}
