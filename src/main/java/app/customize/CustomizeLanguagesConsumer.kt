/*
 * Stores each language list unchanged into CustomizeViewModel's _languages, replacing the previous
 * value; it must be called on the main thread.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

class CustomizeLanguagesConsumer(val viewModel: CustomizeViewModel) : Consumer<List<CategoryLanguage>> {
    override fun accept(list: List<CategoryLanguage>) {
        viewModel._languages.setValue(list)
    }
}
