/*
 * Forwards loaded language lists into FlowerLanguageViewModel's underscore LiveData, so that field
 * must stay public for this outside consumer.
 */
package app.customize

import io.reactivex.rxjava3.functions.Consumer
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

/**
 * Publishes each loaded language list unchanged into FlowerLanguageViewModel.
 */
class LanguageViewModelConsumer(val viewModel: FlowerLanguageViewModel) : Consumer<List<CategoryLanguage>> {
    override fun accept(list: List<CategoryLanguage>) {
        // setValue must run on the main thread, so the subscription feeding this consumer has to
        // deliver there.
        viewModel._languages.setValue(list)
    }
}
