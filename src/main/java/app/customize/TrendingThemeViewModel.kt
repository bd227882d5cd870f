/*
 * Requests trending themes once when the view model is built, with no flag check, unlike
 * CollectionViewModel. The request runs on io, TrendingListConsumer writes the list on the main
 * thread, and errors are only printed.
 */
package app.customize

import app.rx.addTo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.content.ThemeRepository
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TrendingThemeViewModel(private val repository: ThemeRepository) : BaseViewModel() {

    /**
     * Stays null if the trending request fails.
     */
    val trendingThemes = MutableLiveData<List<TrendingTheme>>()

    val trendingThemesView: LiveData<List<TrendingTheme>>
        get() = trendingThemes

    init {
        val disposable = repository.getTrendingThemes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TrendingListConsumer(this), TrendingErrorLogger)

        disposable.addTo(this)
    }
}
