package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

/**
 * Publishes each loaded language list unchanged into CustomizeViewModel.
 */
class CustomizeLanguagesConsumer(val viewModel: CustomizeViewModel) : x9.c_2<List<CategoryLanguage>> {
    override fun accept(list: List<CategoryLanguage>) {
        viewModel._languages.j(list)
    }
}
