package app.customize

import androidx.lifecycle.A_2
import app.content.LanguageRepository
import app.content.Loader
import app.extensions.disposeWith
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage

class LanguageViewModel2(repository: LanguageRepository) : BaseViewModel() {
    // Category language
    val _languages = A_2<List<CategoryLanguage>>()
    val languages: A_2<List<CategoryLanguage>> = _languages

    /**
     * Languages are loaded once from the loader and are not combined with stored unlock rewards,
     * unlike the customize item lists.
     */
    init {
        val observer = A9.e_2(LanguageViewModelConsumer(this), LanguageErrorLogger2)
        D9.e_2(Loader(0))
            .e(K9.a_2.b)
            .c(t9.a_2.a())
            .a(observer)
        observer.disposeWith(this)
    }
}
