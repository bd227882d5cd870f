/*
 * Writes a loaded category language list into CategoryLanguageListViewModel's LiveData; setting
 * value needs the main thread.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import io.reactivex.functions.Consumer

class CategoryLanguagesConsumer(private val viewModel: CategoryLanguageListViewModel) : Consumer<List<CategoryLanguage>> {

    override fun accept(categoryLanguages: List<CategoryLanguage>) {
        viewModel.categoryLanguages.value = categoryLanguages
    }
}
