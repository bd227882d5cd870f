/*
 * Loads the category language list once, when the view model is built, and publishes it through
 * LiveData. The repository read runs on the io scheduler, CategoryLanguagesConsumer writes the
 * result on the main thread, and errors are only printed.
 */
package app.customize

import app.rx.addTo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.CategoryLanguagesHolder
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryLanguageListViewModel(categoryLanguagesHolder: CategoryLanguagesHolder) : BaseViewModel() {

    /**
     * Stays null until the load succeeds; if the load fails it is never set.
     */
    val categoryLanguages = MutableLiveData<List<CategoryLanguage>>()

    val categoryLanguagesView: LiveData<List<CategoryLanguage>>
        get() = categoryLanguages

    init {
        val repository = categoryLanguagesHolder.repository
        val disposable = Single.fromCallable(CategoryLanguagesCallable(repository))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CategoryLanguagesConsumer(this), CategoryLanguagesErrorLogger)

        disposable.addTo(this)
    }
}
