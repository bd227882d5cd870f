/*
 * Receives a loaded list of category languages as an RxJava consumer and stores it unchanged in
 * the view model's categoryList.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import io.reactivex.rxjava3.functions.Consumer

class CategoryListForwarder(private val viewModel: FlowerCustomizeViewModel) :
    Consumer<List<CategoryLanguage>> {

    override fun accept(data: List<CategoryLanguage>) {
        viewModel.categoryList.value = data
    }
}
