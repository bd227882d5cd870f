/*
 * Narrows a full preview list to one category and marks the previews for one language as selected,
 * then publishes the result into CategoryLanguageViewModel.previews.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import io.reactivex.functions.Consumer

class CategoryPreviewFilter(
    private val viewModel: CategoryLanguageViewModel,
    private val category: CategoryLanguage,
    private val language: Language
) : Consumer<List<KeyboardPreview>> {

    override fun accept(previews: List<KeyboardPreview>) {
        val categoryPreviews = previews.filter {
            it.nameCategory == category.nameCategory
        }
            .map {
                // Each kept preview is copied with a new flag. For example, with the language's
                // code on only the first of two previews, the first gets selected true and the
                // second gets false even if it was selected before.
                val isSelected = it.countryCode == language.countryCode
                it.copy(selected = isSelected)
            }
        viewModel.previews.value = categoryPreviews
    }
}
