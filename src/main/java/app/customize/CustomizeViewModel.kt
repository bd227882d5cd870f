/*
 * Loads the customize screen's item lists and color-text lists in the background and keeps them,
 * with the current selection, in LiveData for the screen. The constructor starts nine RxJava
 * pipelines. Each runs its loader on the IO scheduler and hands the result, on the main thread, to
 * a consumer object. The select methods then rewrite a list's selection flags and emit a matching
 * event. A select call made before its list has loaded works on an empty list, and the later load
 * replaces it. The file-level suppression covers the unchecked ConfigLoader casts in init.
 */
@file:Suppress("UNCHECKED_CAST")

package app.customize

import androidx.lifecycle.MutableLiveData
import app.content.ColorListLoader
import app.content.ContentRepository
import app.content.StarListLoader
import app.content.ThemeListLoader
import app.content.UnlockCombiner
import app.keyboard.config.ConfigLoader
import app.media.SingleLiveEvent
import app.reward.UnlockRewardJob
import app.rx.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontTextInfo
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

class CustomizeViewModel(val repository: ContentRepository) : BaseViewModel() {
    var selectedKey: String? = null

    // Category language
    val _languages = MutableLiveData<List<CategoryLanguage>>()
    /**
     * Same instance as _languages, so writes through either name are seen by both;
     * CustomizeLanguagesConsumer fills it, and nothing in this class loads it.
     */
    val languages: MutableLiveData<List<CategoryLanguage>> = _languages

    // Item
    val _items = MutableLiveData<List<CustomizeItem>>()
    /**
     * The list that selectItemColor rewrites by item equality.
     */
    val items: MutableLiveData<List<CustomizeItem>> = _items

    /**
     * Left public because AstronautItemsConsumer writes it from outside the class; selectAstronaut
     * reads it back.
     */
    val _astronautItems = MutableLiveData<List<CustomizeItem>>()
    val astronautItems: MutableLiveData<List<CustomizeItem>> = _astronautItems

    val _rocketItems = MutableLiveData<List<CustomizeItem>>()
    val rocketItems: MutableLiveData<List<CustomizeItem>> = _rocketItems

    val _starItems = MutableLiveData<List<CustomizeItem>>()
    val starItems: MutableLiveData<List<CustomizeItem>> = _starItems

    val _ufoItems = MutableLiveData<List<CustomizeItem>>()
    val ufoItems: MutableLiveData<List<CustomizeItem>> = _ufoItems

    /**
     * Written by CloudItemsConsumer and read back by selectCloud.
     */
    val _cloudItems = MutableLiveData<List<CustomizeItem>>()
    val cloudItems: MutableLiveData<List<CustomizeItem>> = _cloudItems

    // image tag
    val _imageTagItems = MutableLiveData<List<CustomizeItem>>()
    /**
     * Read and republished by selectImageTag; if it is still unset, that call publishes an empty
     * list.
     */
    val imageTagItems: MutableLiveData<List<CustomizeItem>> = _imageTagItems

    /**
     * Rewritten by selectItemColor, which matches its entries by color string only.
     */
    val _itemColorTexts = MutableLiveData<List<ColorBackgroundAndText>>()
    val itemColorTexts: MutableLiveData<List<ColorBackgroundAndText>> = _itemColorTexts

    /**
     * Rewritten in this class only by selectColor.
     */
    val _colorTexts = MutableLiveData<List<ColorBackgroundAndText>>()
    val colorTexts: MutableLiveData<List<ColorBackgroundAndText>> = _colorTexts

    /**
     * Each select method sets its event before it republishes its list.
     */
    val _astronautSelectEvent = SingleLiveEvent<CustomizeItem>()
    val astronautSelectEvent: SingleLiveEvent<CustomizeItem> = _astronautSelectEvent

    val _cloudSelectEvent = SingleLiveEvent<CustomizeItem>()
    val cloudSelectEvent: SingleLiveEvent<CustomizeItem> = _cloudSelectEvent

    val _rocketSelectEvent = SingleLiveEvent<CustomizeItem>()
    val rocketSelectEvent: SingleLiveEvent<CustomizeItem> = _rocketSelectEvent

    val _starSelectEvent = SingleLiveEvent<CustomizeItem>()
    val starSelectEvent: SingleLiveEvent<CustomizeItem> = _starSelectEvent

    val _ufoSelectEvent = SingleLiveEvent<CustomizeItem>()
    val ufoSelectEvent: SingleLiveEvent<CustomizeItem> = _ufoSelectEvent

    /**
     * Carries the raw item and color given to selectItemColor; either half may be null.
     */
    val _itemColorEvent = SingleLiveEvent<Pair<CustomizeItem?, String?>>()
    val itemColorEvent: SingleLiveEvent<Pair<CustomizeItem?, String?>> = _itemColorEvent

    val _fontEvent = SingleLiveEvent<FontTextInfo>()
    val fontEvent: SingleLiveEvent<FontTextInfo> = _fontEvent

    val _colorEvent = SingleLiveEvent<String>()
    val colorEvent: SingleLiveEvent<String> = _colorEvent

    val _imageTagSelectEvent = SingleLiveEvent<CustomizeItem>()
    val imageTagSelectEvent: SingleLiveEvent<CustomizeItem> = _imageTagSelectEvent

    /**
     * Every item list except the two color-text lists is built by combining its loader with
     * unlockRewardDao.observeAll() through UnlockCombiner.
     */
    init {
        val unlockRewardDao = repository.source.unlockRewardDao()
        // One IO scheduler shared by all nine subscribeOn calls, so every loader Callable runs off
        // the main thread.
        val ioScheduler = Schedulers.io()

        // Each subscription below is registered with addTo(this), so BaseViewModel.onCleared() can
        // release it with the rest.
        val itemsObserver = ConsumerSingleObserver(MilkyWayListForwarder(this), ThemeErrorLogger2.instance)
        // zip waits for both the loader's list and the DAO's reward result, then UnlockCombiner
        // merges them; if either side errors, only the error logger runs and the LiveData keeps
        // its old value.
        Single.zip(Single.fromCallable(StarListLoader(2)), unlockRewardDao.observeAll(), UnlockCombiner)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemsObserver)
        // Disposing this observer on clear stops a result that arrives late from reaching
        // setValue.
        itemsObserver.addTo(this)

        // AstronautItemsConsumer writes the combined list into _astronautItems.
        val astronautObserver = ConsumerSingleObserver(AstronautItemsConsumer(this), AstronautErrorLogger)
        Single.zip(Single.fromCallable(ThemeListLoader(2)), unlockRewardDao.observeAll(), UnlockCombiner)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(astronautObserver)
        astronautObserver.addTo(this)

        val rocketObserver = ConsumerSingleObserver(RocketListForwarder(this), RocketErrorLogger.instance)
        // The same ThemeListLoader type backs the astronaut list with 2 and this list with 1; only
        // that argument differs.
        Single.zip(Single.fromCallable(ThemeListLoader(1)), unlockRewardDao.observeAll(), UnlockCombiner)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(rocketObserver)
        rocketObserver.addTo(this)

        val starObserver = ConsumerSingleObserver(StarListForwarder(this), StarErrorLogger.instance)
        // StarListLoader is used with 2 for the items pipeline and with 1 here.
        Single.zip(Single.fromCallable(StarListLoader(1)), unlockRewardDao.observeAll(), UnlockCombiner)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(starObserver)
        starObserver.addTo(this)

        // ColorListLoader is used with 2 here and with 3 for the cloud pipeline.
        val ufoObserver = ConsumerSingleObserver(UfoListForwarder(this), UfoErrorLogger.instance)
        Single.zip(Single.fromCallable(ColorListLoader(2)), unlockRewardDao.observeAll(), UnlockCombiner)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ufoObserver)
        ufoObserver.addTo(this)

        // CloudItemsConsumer writes _cloudItems, which selectCloud reads back.
        val cloudObserver = ConsumerSingleObserver(CloudItemsConsumer(this), CloudErrorLogger)
        Single.zip(Single.fromCallable(ColorListLoader(3)), unlockRewardDao.observeAll(), UnlockCombiner)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(cloudObserver)
        cloudObserver.addTo(this)

        val imageTagObserver = ConsumerSingleObserver(StickerListForwarder(this), ImageTagErrorLogger.instance)
        // The cast fixes the element type for zip and UnlockCombiner; generics are erased at
        // runtime, so the cast only checks that ConfigLoader is a Callable.
        Single.zip(Single.fromCallable(ConfigLoader(6) as Callable<List<CustomizeItem>>), unlockRewardDao.observeAll(), UnlockCombiner)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(imageTagObserver)
        imageTagObserver.addTo(this)

        val itemColorTextsObserver = ConsumerSingleObserver(ItemColorTextsForwarder(this), ItemColorTextsErrorLogger.instance)
        // The color-text lists skip zip, so UnlockCombiner is not applied and each list reaches
        // its forwarder exactly as ConfigLoader returns it.
        Single.fromCallable(ConfigLoader(4) as Callable<List<ColorBackgroundAndText>>)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(itemColorTextsObserver)
        itemColorTextsObserver.addTo(this)

        val colorTextsObserver = ConsumerSingleObserver(ColorTextsForwarder(this), ColorTextsErrorLogger.instance)
        Single.fromCallable(ConfigLoader(5) as Callable<List<ColorBackgroundAndText>>)
            .subscribeOn(ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(colorTextsObserver)
        colorTextsObserver.addTo(this)
    }

    /**
     * Emits the event, then republishes the list so that only elements equal to astronaut are
     * selected and unlocked. Example: [A locked, B selected] with A gives A selected and unlocked,
     * and B unselected with its lock kept. Matching uses CustomizeItem.equals, so an argument
     * equal to no current entry leaves every entry unselected.
     */
    fun selectAstronaut(astronaut: CustomizeItem) {
        _astronautSelectEvent.setValue(astronaut)
        _astronautItems.setValue(_astronautItems.getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it == astronaut,
                    isLock = if (it == astronaut) false else it.isLock
                )
            })
    }

    /**
     * Same rule as selectAstronaut on _cloudItems; equal duplicates would all end up selected and
     * unlocked.
     */
    fun selectCloud(cloud: CustomizeItem) {
        _cloudSelectEvent.setValue(cloud)
        _cloudItems.setValue(_cloudItems.getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it == cloud,
                    isLock = if (it == cloud) false else it.isLock
                )
            })
    }

    /**
     * Works on whatever _imageTagItems holds; orEmpty turns an unset value into an empty list,
     * which is then published.
     */
    fun selectImageTag(imageTag: CustomizeItem) {
        _imageTagSelectEvent.setValue(imageTag)
        _imageTagItems.setValue(_imageTagItems.getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it == imageTag,
                    isLock = if (it == imageTag) false else it.isLock
                )
            })
    }

    /**
     * Selects in _items by item equality and in _itemColorTexts by color string, independently. A
     * null item clears every item selection without touching locks. A null color selects only
     * entries whose color is null. Color texts get only isSelect rewritten.
     */
    fun selectItemColor(item: CustomizeItem?, color: String?) {
        _itemColorEvent.setValue(Pair(item, color))
        val items = _items.getValue().orEmpty().map {
            it.copy(
                isSelect = it == item,
                isLock = if (it == item) false else it.isLock
            )
        }
        val itemColorTexts = _itemColorTexts
            .getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it.color == color
                )
            }
        // Both lists are published only after both have been rebuilt
        _items.setValue(items)
        _itemColorTexts.setValue(itemColorTexts)
    }

    /**
     * Rebuilds _rocketItems by the same equality rule; the event is set before the list changes.
     */
    fun selectRocket(rocket: CustomizeItem) {
        _rocketSelectEvent.setValue(rocket)
        _rocketItems.setValue(_rocketItems.getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it == rocket,
                    isLock = if (it == rocket) false else it.isLock
                )
            })
    }

    /**
     * Example: a star equal to the second of three entries gives selections false, true, false,
     * and unlocks only that entry.
     */
    fun selectStar(star: CustomizeItem) {
        _starSelectEvent.setValue(star)
        _starItems.setValue(_starItems.getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it == star,
                    isLock = if (it == star) false else it.isLock
                )
            })
    }

    /**
     * Only isSelect changes, matched by color string. A color that matches several entries selects
     * them all, and one that matches none clears every selection.
     */
    fun selectColor(color: String) {
        _colorEvent.setValue(color)
        val colorTexts = _colorTexts
            .getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it.color == color
                )
            }
        _colorTexts.setValue(colorTexts)
    }

    /**
     * Same equality rule on _ufoItems; entries that do not match keep their lock state.
     */
    fun selectUfo(ufo: CustomizeItem) {
        _ufoSelectEvent.setValue(ufo)
        _ufoItems.setValue(_ufoItems.getValue()
            .orEmpty()
            .map {
                it.copy(
                    isSelect = it == ufo,
                    isLock = if (it == ufo) false else it.isLock
                )
            })
    }

    /**
     * Runs UnlockRewardJob with the repository's source and the given reward. Failures only
     * print their stack trace.
     */
    fun unlockReward(unlockReward: UnlockReward?) {
        // source is read once and handed to UnlockRewardJob, which runs as the Completable's
        // action.
        val source = repository.source
        // UnlockErrorLogger receives failures and UnlockRewardCallback runs on completion.
        val observer = CallbackCompletableObserver(UnlockErrorLogger, UnlockRewardCallback())
        // Placing subscribeOn after observeOn changes nothing: the action still runs on IO, and
        // the completion or error callback runs on the main thread.
        Completable.fromAction(UnlockRewardJob(2, source, unlockReward)).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(observer)
        // Clearing the ViewModel disposes this observer, so a completion or error that arrives
        // late no longer reaches the callbacks.
        observer.addTo(this)
    }

    /**
     * Error consumer used only by unlockReward; the failure ends at the printed stack trace.
     */
    object UnlockErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /** The editor's category type, set when it opens. */
    var categoryType: String? = null
}
