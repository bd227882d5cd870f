package app.customize

import androidx.lifecycle.A_2
import app.actions.UnlockRewardAction
import app.content.AstronautUnlockCombiner
import app.content.CloudUnlockCombiner
import app.content.ContentListLoader
import app.content.ContentLoader
import app.content.ContentRepository
import app.content.ImageTagUnlockCombiner
import app.content.ItemUnlockCombiner
import app.content.Loader
import app.content.RocketUnlockCombiner
import app.content.StarUnlockCombiner
import app.content.UfoUnlockCombiner
import app.data.DataLoader
import app.extensions.disposeWith
import app.media.SingleLiveEvent
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontText
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward

/**
 * Holds one list per customizable category plus one-shot selection events. Each select call
 * rebuilds its list from the current value rather than reloading it.
 */
class CustomizeViewModel(val repository: ContentRepository) : BaseViewModel() {
    var selectedKey: String? = null

    // Category language
    val _languages = A_2<List<CategoryLanguage>>()
    val languages: A_2<List<CategoryLanguage>> = _languages

    // Item
    val _items = A_2<List<CustomizeItem>>()
    val items: A_2<List<CustomizeItem>> = _items

    val _astronautItems = A_2<List<CustomizeItem>>()
    val astronautItems: A_2<List<CustomizeItem>> = _astronautItems

    val _rocketItems = A_2<List<CustomizeItem>>()
    val rocketItems: A_2<List<CustomizeItem>> = _rocketItems

    val _starItems = A_2<List<CustomizeItem>>()
    val starItems: A_2<List<CustomizeItem>> = _starItems

    val _ufoItems = A_2<List<CustomizeItem>>()
    val ufoItems: A_2<List<CustomizeItem>> = _ufoItems

    val _cloudItems = A_2<List<CustomizeItem>>()
    val cloudItems: A_2<List<CustomizeItem>> = _cloudItems

    // image tag
    val _imageTagItems = A_2<List<CustomizeItem>>()
    val imageTagItems: A_2<List<CustomizeItem>> = _imageTagItems

    val _itemColorTexts = A_2<List<ColorBackgroundAndText>>()
    val itemColorTexts: A_2<List<ColorBackgroundAndText>> = _itemColorTexts

    val _colorTexts = A_2<List<ColorBackgroundAndText>>()
    val colorTexts: A_2<List<ColorBackgroundAndText>> = _colorTexts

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

    val _itemColorEvent = SingleLiveEvent<Pair<CustomizeItem?, String?>>()
    val itemColorEvent: SingleLiveEvent<Pair<CustomizeItem?, String?>> = _itemColorEvent

    val _fontEvent = SingleLiveEvent<FontText>()
    val fontEvent: SingleLiveEvent<FontText> = _fontEvent

    val _colorEvent = SingleLiveEvent<String>()
    val colorEvent: SingleLiveEvent<String> = _colorEvent

    val _imageTagSelectEvent = SingleLiveEvent<CustomizeItem>()
    val imageTagSelectEvent: SingleLiveEvent<CustomizeItem> = _imageTagSelectEvent

    /**
     * Every item list except the two color-text lists is built by combining its loader with
     * unlockRewardDao.observeAll() through a category-specific unlock combiner.
     */
    init {
        val unlockRewardDao = repository.source.unlockRewardDao
        val ioScheduler = K9.a_2.b

        // Each subscription below is registered with disposeWith(this), so BaseViewModel.d() can
        // release it with the rest.
        val itemsObserver = A9.e_2(ItemsConsumer(this), ItemsErrorLogger)
        u9.e_2.b(D9.e_2(Loader(2)), unlockRewardDao.observeAll(), ItemUnlockCombiner)
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(itemsObserver)
        itemsObserver.disposeWith(this)

        val astronautObserver = A9.e_2(AstronautItemsConsumer(this), AstronautErrorLogger)
        u9.e_2.b(D9.e_2(ContentLoader(2)), unlockRewardDao.observeAll(), AstronautUnlockCombiner)
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(astronautObserver)
        astronautObserver.disposeWith(this)

        val rocketObserver = A9.e_2(RocketItemsConsumer(this), RocketErrorLogger)
        u9.e_2.b(D9.e_2(ContentLoader(1)), unlockRewardDao.observeAll(), RocketUnlockCombiner)
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(rocketObserver)
        rocketObserver.disposeWith(this)

        val starObserver = A9.e_2(StarItemsConsumer(this), StarErrorLogger)
        u9.e_2.b(D9.e_2(Loader(1)), unlockRewardDao.observeAll(), StarUnlockCombiner)
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(starObserver)
        starObserver.disposeWith(this)

        val ufoObserver = A9.e_2(UfoItemsConsumer(this), UfoErrorLogger)
        u9.e_2.b(D9.e_2(ContentListLoader(2)), unlockRewardDao.observeAll(), UfoUnlockCombiner)
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(ufoObserver)
        ufoObserver.disposeWith(this)

        val cloudObserver = A9.e_2(CloudItemsConsumer(this), CloudErrorLogger)
        u9.e_2.b(D9.e_2(ContentListLoader(3)), unlockRewardDao.observeAll(), CloudUnlockCombiner)
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(cloudObserver)
        cloudObserver.disposeWith(this)

        val imageTagObserver = A9.e_2(ImageTagItemsConsumer(this), ImageTagErrorLogger)
        u9.e_2.b(D9.e_2(DataLoader(6)), unlockRewardDao.observeAll(), ImageTagUnlockCombiner)
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(imageTagObserver)
        imageTagObserver.disposeWith(this)

        // Color texts come from the loader alone; no unlock rewards are combined in.
        val itemColorTextsObserver = A9.e_2(ItemColorTextsConsumer(this), ItemColorTextsErrorLogger)
        D9.e_2(DataLoader(4))
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(itemColorTextsObserver)
        itemColorTextsObserver.disposeWith(this)

        val colorTextsObserver = A9.e_2(ColorTextsConsumer(this), ColorTextsErrorLogger)
        D9.e_2(DataLoader(5))
            .e(ioScheduler)
            .c(t9.a_2.a())
            .a(colorTextsObserver)
        colorTextsObserver.disposeWith(this)
    }

    /**
     * The event fires before the list is rebuilt. Matching uses ==, so every entry equal to
     * astronaut becomes selected and unlocked. The others lose isSelected but keep isLock. If no
     * list was published yet, orEmpty makes this publish an empty list.
     */
    fun selectAstronaut(astronaut: CustomizeItem) {
        _astronautSelectEvent.j(astronaut)
        _astronautItems.j(_astronautItems.d()
            .orEmpty()
            .map {
                it.copy(
                    isSelected = it == astronaut,
                    isLock = if (it == astronaut) false else it.isLock
                )
            })
    }

    /**
     * Same rule as selectAstronaut, applied to the cloud list.
     */
    fun selectCloud(cloud: CustomizeItem) {
        _cloudSelectEvent.j(cloud)
        _cloudItems.j(_cloudItems.d()
            .orEmpty()
            .map {
                it.copy(
                    isSelected = it == cloud,
                    isLock = if (it == cloud) false else it.isLock
                )
            })
    }

    /**
     * Same rule as selectAstronaut, applied to the image tag list.
     */
    fun selectImageTag(imageTag: CustomizeItem) {
        _imageTagSelectEvent.j(imageTag)
        _imageTagItems.j(_imageTagItems.d()
            .orEmpty()
            .map {
                it.copy(
                    isSelected = it == imageTag,
                    isLock = if (it == imageTag) false else it.isLock
                )
            })
    }

    /**
     * A null item matches no entry, so every item is deselected. A null color selects only entries
     * whose color is null.
     */
    fun selectItemColor(item: CustomizeItem?, color: String?) {
        _itemColorEvent.j(Pair(item, color))
        val items = _items.d().orEmpty().map {
            it.copy(
                isSelected = it == item,
                isLock = if (it == item) false else it.isLock
            )
        }
        // Every color text whose color equals color is marked selected; all others are cleared.
        val itemColorTexts = _itemColorTexts
            .d()
            .orEmpty()
            .map {
                it.copy(
                    selected = it.color == color
                )
            }
        // Both lists are published only after both have been rebuilt
        _items.j(items)
        _itemColorTexts.j(itemColorTexts)
    }

    /**
     * Same rule as selectAstronaut, applied to the rocket list.
     */
    fun selectRocket(rocket: CustomizeItem) {
        _rocketSelectEvent.j(rocket)
        _rocketItems.j(_rocketItems.d()
            .orEmpty()
            .map {
                it.copy(
                    isSelected = it == rocket,
                    isLock = if (it == rocket) false else it.isLock
                )
            })
    }

    /**
     * Same rule as selectAstronaut, applied to the star list.
     */
    fun selectStar(star: CustomizeItem) {
        _starSelectEvent.j(star)
        _starItems.j(_starItems.d()
            .orEmpty()
            .map {
                it.copy(
                    isSelected = it == star,
                    isLock = if (it == star) false else it.isLock
                )
            })
    }

    /**
     * Only the selected flag changes here; color texts carry no lock to clear.
     */
    fun selectColor(color: String) {
        _colorEvent.j(color)
        val colorTexts = _colorTexts
            .d()
            .orEmpty()
            .map {
                it.copy(
                    selected = it.color == color
                )
            }
        _colorTexts.j(colorTexts)
    }

    /**
     * Same rule as selectAstronaut, applied to the ufo list.
     */
    fun selectUfo(ufo: CustomizeItem) {
        _ufoSelectEvent.j(ufo)
        _ufoItems.j(_ufoItems.d()
            .orEmpty()
            .map {
                it.copy(
                    isSelected = it == ufo,
                    isLock = if (it == ufo) false else it.isLock
                )
            })
    }

    /**
     * Runs UnlockRewardAction with the repository's source and the given reward. Failures only
     * print their stack trace.
     */
    fun unlockReward(unlockReward: UnlockReward?) {
        val source = repository.source
        val observer = A9.b_2(UnlockRewardCallback(), UnlockErrorLogger)
        B9.c_2(B9.b_2(UnlockRewardAction(2, source, unlockReward)), t9.a_2.a())
            .j0(K9.a_2.b)
            .f0(observer)
        observer.disposeWith(this)
    }

    /**
     * A failed unlock only prints; no event or list update follows.
     */
    object UnlockErrorLogger : x9.c_2<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
