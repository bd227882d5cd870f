/*
 * Exposes an event holder for the category matched to a trending theme, alongside the content
 * sources the view model is built with.
 */
package app.customize

import app.content.CategoryLanguagesHolder
import app.content.CustomizeRepository
import app.content.ThemeSource
import app.media.SingleLiveEvent
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

/**
 * Expose categories related to the trending themes.
 */
class TrendingCategoryViewModel(
    val repository: CustomizeRepository,
    val themeSource: ThemeSource,
    val spaceRepository: CategoryLanguagesHolder
) : BaseViewModel() {

    val categoryLanguage = SingleLiveEvent<CategoryLanguage>()
    /**
     * Refers to the same object as categoryLanguage, so values set by CategoryMatcher reach
     * observers of this property.
     */
    val categoryLanguageView: SingleLiveEvent<CategoryLanguage> = categoryLanguage
}
