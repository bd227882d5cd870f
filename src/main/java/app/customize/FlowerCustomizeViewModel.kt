/*
 * Backs the flower customize screen. On creation it starts every list load, drawing on the
 * repository's config lists, the config loaders and the stored unlock rewards, and publishes each
 * result to its own LiveData on the main thread. The select methods run on the main thread. Each
 * one sends a one-shot event first and then rewrites the matching list, so that exactly the equal
 * items become selected and unlocked. saveUnlockReward stores a reward in the database without
 * touching the lists already loaded.
 */
@file:Suppress("UNCHECKED_CAST")

package app.customize

import androidx.lifecycle.MutableLiveData
import app.content.ColorListLoader
import app.content.CustomizeRepository
import app.content.UnlockCombiner
import app.keyboard.config.ConfigLoader
import app.media.SingleLiveEvent
import app.reward.UnlockRewardJob
import app.rx.addTo
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizePelsaRix
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontTextInfo
import com.pelsarix.drawing.letter.keyboard.data.model.Keyboard
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * Holds the customize screen's item lists and one-shot selection events. Every load starts in
 * init, and each subscription is tied to this view model with addTo.
 */
class FlowerCustomizeViewModel(val repository: CustomizeRepository) : BaseViewModel() {

    /**
     * Plain screen state set by the fragments. Nothing in this view model reads or clears these
     * fields.
     */
    var selectedCategoryName: String? = null
    var previewText: String? = null
    var inputText: String? = null

    val categoryList = MutableLiveData<List<CategoryLanguage>>()
    /**
     * This is the same MutableLiveData object as categoryList, not a read-only copy, so a write
     * through either name reaches the same observers.
     */
    val categoryListView: MutableLiveData<List<CategoryLanguage>> = categoryList

    /**
     * keyboardPreview holds the latest preview, and as a LiveData it gives that value to each new
     * observer.
     */
    val keyboardPreview = MutableLiveData<KeyboardPreview>()
    /**
     * Like categoryListView, each View name below is the same object as the field above it, not a
     * separate read-only stream.
     */
    val keyboardPreviewView: MutableLiveData<KeyboardPreview> = keyboardPreview

    val keyboardSelection = SingleLiveEvent<Keyboard>()
    val keyboardSelectionView: SingleLiveEvent<Keyboard> = keyboardSelection

    /**
     * The Pair carries the item and the color passed to selectItemColor. Either of them may be
     * null.
     */
    val itemColorChange = SingleLiveEvent<Pair<CustomizeItem?, String?>>()
    val itemColorChangeView: SingleLiveEvent<Pair<CustomizeItem?, String?>> = itemColorChange

    val wrapperChange = SingleLiveEvent<CustomizeItem>()
    val wrapperChangeView: SingleLiveEvent<CustomizeItem> = wrapperChange

    val potChange = SingleLiveEvent<CustomizeItem>()
    val potChangeView: SingleLiveEvent<CustomizeItem> = potChange

    val bowChange = SingleLiveEvent<CustomizeItem>()
    val bowChangeView: SingleLiveEvent<CustomizeItem> = bowChange

    val fontChange = SingleLiveEvent<FontTextInfo>()
    val fontChangeView: SingleLiveEvent<FontTextInfo> = fontChange

    val colorChange = SingleLiveEvent<String>()
    val colorChangeView: SingleLiveEvent<String> = colorChange

    val imageTagChange = SingleLiveEvent<CustomizeItem>()
    val imageTagChangeView: SingleLiveEvent<CustomizeItem> = imageTagChange

    /**
     * Each list below has no value until its load succeeds. The select methods treat that state as
     * an empty list.
     */
    val backgroundItems = MutableLiveData<List<CustomizeItem>>()
    val backgroundItemsView: MutableLiveData<List<CustomizeItem>> = backgroundItems

    /**
     * Filled by the wrapper load, and rewritten by selectWrapper.
     */
    val wrapperOptions = MutableLiveData<List<CustomizeItem>>()
    val wrapperOptionsView: MutableLiveData<List<CustomizeItem>> = wrapperOptions

    val bowItems = MutableLiveData<List<CustomizeItem>>()
    val bowItemsView: MutableLiveData<List<CustomizeItem>> = bowItems

    val potItems = MutableLiveData<List<CustomizeItem>>()
    val potItemsView: MutableLiveData<List<CustomizeItem>> = potItems

    val imageTagItems = MutableLiveData<List<CustomizeItem>>()
    val imageTagItemsView: MutableLiveData<List<CustomizeItem>> = imageTagItems

    val colorItems = MutableLiveData<List<ColorBackgroundAndText>>()
    val colorItemsView: MutableLiveData<List<ColorBackgroundAndText>> = colorItems

    val colorSelectionItems = MutableLiveData<List<ColorBackgroundAndText>>()
    val colorSelectionItemsView: MutableLiveData<List<ColorBackgroundAndText>> = colorSelectionItems

    val selectedLanguage = MutableLiveData<Language>()
    val selectedLanguageView: MutableLiveData<Language> = selectedLanguage

    init {

        // Each load runs on the io scheduler and delivers on the main thread, because the
        // forwarders call LiveData.setValue, which must run on the main thread.
        val disposable = repository.loadItems(CustomizePelsaRix.WRAPPER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WrapperItemsForwarder(this), WrapperErrorLogger.instance)
        // loadItems already merges the stored unlocks, so wrapper items arrive unlocked wherever a
        // reward exists.
        disposable.addTo(this)


        // Pots and bow follow the wrapper pattern. All three run on io threads at the same time
        // and fail independently.
        val potDisposable = repository.loadItems(CustomizePelsaRix.POTS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PotListForwarder(this), PotErrorLogger.instance)
        potDisposable.addTo(this)

        val bowDisposable = repository.loadItems(CustomizePelsaRix.BOW)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BowListForwarder(this), BowErrorLogger.instance)
        bowDisposable.addTo(this)

        // Used only for its reward DAO below.
        val database = repository.database

        // The loads are independent and may finish in any order. Each one writes only its own
        // LiveData.
        val backgroundColorDisposable = Single.fromCallable(ColorListLoader(0) as Callable<List<ColorBackgroundAndText>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ColorListForwarder(this), ColorListErrorLogger.instance)
        backgroundColorDisposable.addTo(this)

        val colorSelectionDisposable = Single.fromCallable(ConfigLoader(2) as Callable<List<ColorBackgroundAndText>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ColorSelectionForwarder(this), ColorSelectionErrorLogger.instance)
        // These color selection items feed selectColor, which rewrites only isSelect.
        colorSelectionDisposable.addTo(this)

        val rewardDao = database.unlockRewardDao()

        // zip emits once both the config list and the stored rewards arrive. If either fails, only
        // the error consumer runs and BackgroundListForwarder leaves backgroundItems unset.
        val backgroundDisposable = Single.zip(
            Single.fromCallable(ConfigLoader(1) as Callable<List<CustomizeItem>>),
            rewardDao.loadAll(),
            UnlockCombiner
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BackgroundListForwarder(this), ImageTagErrorLogger.instance)
        // backgroundItems feeds selectItemColor together with colorItems from the color load
        // above.
        backgroundDisposable.addTo(this)

        // loadAll() returns a separate Single here, so this join reads the rewards on its own
        // subscription before UnlockCombiner merges them.
        val imageTagDisposable = Single.zip(
            Single.fromCallable(ColorListLoader(1)),
            rewardDao.loadAll(),
            UnlockCombiner
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ImageTagListForwarder(this), ImageTagListErrorLogger.instance)
        // imageTagItems feeds selectImageTag. A failed join leaves it null, which selectImageTag
        // treats as empty.
        imageTagDisposable.addTo(this)
    }

    /**
     * Stores a reward through UnlockRewardJob. The loaded lists keep their lock flags, because the
     * reward joins run only in init, so the screen must unlock the item itself, for example
     * through a select call.
     */
    fun saveUnlockReward(reward: UnlockReward?) {
        val database = repository.database
        // subscribeOn moves the write to io wherever it sits in the chain. observeOn after
        // fromAction still delivers completion on the main thread. A null reward is passed to
        // UnlockRewardJob unchanged.
        val disposable = Completable.fromAction(UnlockRewardJob(1, database, reward))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(UnlockRewardCallback(), ItemErrorLogger.instance)
        disposable.addTo(this)
    }

    /**
     * The event is sent before the lists are rewritten. Every item equal to item becomes selected
     * and unlocked, and the rest lose selection but keep their lock. Example: [A locked, B
     * selected] with A gives [A selected unlocked, B unselected]. A null item selects nothing.
     */
    fun selectItemColor(item: CustomizeItem?, color: String?) {
        // itemColorChange is sent even when the item is null or is not in the list.
        itemColorChange.value = Pair(item, color)
        // If the list has not loaded yet, an empty list is written back instead of leaving null.
        val items = (backgroundItems.value ?: emptyList()).map { current ->
            current.copy(
                isSelect = current == item,
                isLock = if (current == item) false else current.isLock
            )
        }
        // Matches by color string. A null color clears every selection.
        val colors = (colorItems.value ?: emptyList()).map { text ->
            text.copy(isSelect = text.color == color)
        }
        // Each setValue notifies its observers at once, so the backgroundItems observers run
        // before colorItems is rewritten.
        backgroundItems.value = items
        colorItems.value = colors
    }

    /**
     * Matching uses data class equality, which includes isSelect and isLock, so the argument must
     * carry the same flags as the current entry. An item taken from an older copy of the list
     * matches nothing, and every entry is left unselected.
     */
    fun selectImageTag(imageTag: CustomizeItem) {
        imageTagChange.value = imageTag
        // Same rule as selectItemColor. Equality is structural, so duplicate equal items are all
        // selected.
        val items = (imageTagItems.value ?: emptyList()).map { item ->
            item.copy(
                isSelect = item == imageTag,
                isLock = if (item == imageTag) false else item.isLock
            )
        }
        // Example: [T1 selected, T2 locked] with T2 gives [T1 unselected, T2 selected unlocked].
        imageTagItems.value = items
    }

    /**
     * Takes a color string rather than an item, so matching ignores each entry's other fields.
     */
    fun selectColor(color: String) {
        colorChange.value = color
        // Only isSelect changes. A color missing from the list leaves every entry unselected.
        val colors = (colorSelectionItems.value ?: emptyList()).map { text ->
            text.copy(isSelect = text.color == color)
        }
        // Example: [red selected, blue] with blue gives [red, blue selected]. With green, no entry
        // is selected.
        colorSelectionItems.value = colors
    }

    /**
     * Unlike selectItemColor, only the wrapper list is rewritten. The pot and bow lists are left
     * as they are.
     */
    fun selectWrapper(wrapper: CustomizeItem) {
        wrapperChange.value = wrapper
        // The chosen wrapper is unlocked in the list. The other items keep their lock state.
        val items = (wrapperOptions.value ?: emptyList()).map { item ->
            item.copy(
                isSelect = item == wrapper,
                isLock = if (item == wrapper) false else item.isLock
            )
        }
        wrapperOptions.value = items
    }

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    class ItemErrorLogger : Consumer<Throwable> {

        /**
         * Receives saveUnlockReward failures. The reward write is then lost, with only a printed
         * trace.
         */
        override fun accept(t: Throwable) {
            t.printStackTrace()
        }

        companion object {

            val instance = ItemErrorLogger()
        }
    }

    /** The editor's category type and style name, set when it opens. */
    var categoryType: String? = null
    var styleName: String? = null
    /**
     * Selected names kept for the screen. They stay null until a screen sets them.
     */
    var selectedKeyboardName: String? = null
    var selectedFontName: String? = null
}
