/*
 * Backs a collections screen. It always loads the stored collections, and it loads trending themes
 * only when the enable_trending_result flag is on. Both loads run on the io scheduler and deliver
 * to LiveData on the main thread, with errors only printed. Trending results arrive through
 * TrendingThemesConsumer and collections through an inline consumer.
 */
package app.customize

import app.rx.addTo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.Config
import app.content.CollectionRepository
import app.content.ThemeRepository
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CollectionViewModel(val repository: CollectionRepository, private val themeRepository: ThemeRepository) : BaseViewModel() {

    val collections = MutableLiveData<List<CollectionCreate>>()
    val collectionsView: LiveData<List<CollectionCreate>> = collections

    /**
     * Stays null when the flag is off or the trending request fails.
     */
    val trendingThemes = MutableLiveData<List<TrendingTheme>>()
    val trendingThemesView: LiveData<List<TrendingTheme>> = trendingThemes

    init {
        // Trending themes are only loaded when the remote flag is on
        if (Config.isEnabled("enable_trending_result")) {
            val trendingThemeDisposable = themeRepository.getTrendingThemes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TrendingThemesConsumer(this), TrendingResultErrorLogger)

            trendingThemeDisposable.addTo(this)
        }

        // loadCollections is public, so each later call adds one more subscription alongside this
        // first one.
        loadCollections()
    }

    fun loadCollections() {
        // subscribeOn still moves the query to io even though it comes after observeOn, and
        // delivery stays on the main thread.
        val disposable = repository.collectionDao.collections()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { collections.value = it.toList() }, CollectionErrorLogger)

        disposable.addTo(this)
    }

    object CollectionErrorLogger : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
