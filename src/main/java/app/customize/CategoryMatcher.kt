/*
 * Picks, from a loaded category list, the entry whose name equals the trending theme's category
 * and publishes it to the trending category view model.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import io.reactivex.rxjava3.functions.Consumer

/**
 * Selects the category the same as the trending theme.
 */
class CategoryMatcher(
    private val trendingCategories: TrendingCategoryViewModel,
    private val trendingTheme: TrendingTheme
) : Consumer<List<CategoryLanguage>> {

    override fun accept(data: List<CategoryLanguage>) {
        val selectedCategory = data.firstOrNull { category ->
            category.nameCategory == trendingTheme.category
        }
        // When no name matches, or the list is empty, an empty category is published rather than
        // null.
        val categoryForView = selectedCategory ?: CategoryLanguage.empty()
        trendingCategories.categoryLanguage.value = categoryForView
    }
}
