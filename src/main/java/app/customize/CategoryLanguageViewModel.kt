/*
 * Holds the chosen language and the keyboard previews for one category. previews is a
 * MediatorLiveData that takes language as its source, so each language change goes to the source
 * handler built in init from this view model and the category.
 */
package app.customize

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.content.CategoryLanguageRepository
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.Language

class CategoryLanguageViewModel(category: CategoryLanguage, val repository: CategoryLanguageRepository) : BaseViewModel() {

    val language = MutableLiveData<Language>()
    val previews = MediatorLiveData<List<KeyboardPreview>>()

    val previewsView: LiveData<List<KeyboardPreview>>
        get() = previews

    val languageView: LiveData<Language>
        get() = language

    init {
        // Previews are rebuilt for the category whenever the selected language changes
        previews.addSource(language, app.adapter.ClickAction(3, this, category))
        // English is the starting language; the language source of previews runs only while
        // previews has active observers.
        language.value = Language.english
    }
}
