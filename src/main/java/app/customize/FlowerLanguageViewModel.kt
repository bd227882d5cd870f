/*
 * Loads the category languages once, on creation, off the main thread and publishes them to
 * languages. The ConsumerSingleObserver is built by hand so that the same object can be subscribed
 * and then registered for disposal.
 */
package app.customize

import androidx.lifecycle.MutableLiveData
import app.content.LanguageRepository
import app.content.StarListLoader
import app.rx.addTo
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable

class FlowerLanguageViewModel(repository: LanguageRepository) : BaseViewModel() {
    // Category language
    val _languages = MutableLiveData<List<CategoryLanguage>>()
    /**
     * Same object as _languages, so a write through either name reaches the same observers.
     */
    val languages: MutableLiveData<List<CategoryLanguage>> = _languages

    /**
     * Languages are loaded once from the loader and are not combined with stored unlock rewards,
     * unlike the customize item lists.
     */
    init {
        // The observer is built first to get a Disposable handle, because subscribe(observer)
        // returns nothing.
        val observer = ConsumerSingleObserver(LanguageViewModelConsumer(this), FlowerLanguageErrorLogger)
        @Suppress("UNCHECKED_CAST")
        Single.fromCallable(StarListLoader(0) as Callable<List<CategoryLanguage>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        observer.addTo(this)
    }
}
