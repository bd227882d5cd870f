/*
 * Loads a language count when the view model is created and lets callers load a chosen language in
 * the background. Both steps run on io and return on the main thread. The count goes to count
 * through LanguageCountConsumer, and a finished load goes to LoadLanguageCompleteAction.
 */
package app.customize

import app.rx.addTo
import androidx.lifecycle.MutableLiveData
import app.content.LanguageRepository
import app.media.SingleLiveEvent
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LanguageViewModel(val repository: LanguageRepository) : BaseViewModel() {

    val count = MutableLiveData<Int>()
    val loading = SingleLiveEvent<Boolean>()

    init {
        val disposable = Single.fromCallable(LanguageCountCallable(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LanguageCountConsumer(this), LanguageErrorLogger)

        disposable.addTo(this)
    }

    /**
     * Each call starts its own background load, and calls are not queued behind each other here.
     */
    fun loadLanguage(language: Language) {
        val disposable = Completable.fromAction(LoadLanguageAction(this, language))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoadLanguageCompleteAction(this), object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    // Sets loading to false before printing the error, so observers of loading
                    // still learn that the load stopped when it fails.
                    loading.value = false
                    throwable.printStackTrace()
                }
            })

        disposable.addTo(this)
    }
}
