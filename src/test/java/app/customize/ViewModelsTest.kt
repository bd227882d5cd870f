/*
 * Resolves view models from the Koin graph the test application starts and checks them against its
 * database. The io and rewards helpers run DAO calls on the io scheduler and block until they
 * finish, so rows are seeded before a view model is resolved and its first load sees them.
 * Asynchronous writes are checked by polling rewards() in short sleeps. Koin is stopped after
 * every test, so the next test's application builds a fresh graph and an empty database.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import prefs.Preferences

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    /**
     * A getter rather than a stored value, so each use resolves from whatever graph is currently
     * running.
     */
    private val db get() = koin<AppDatabase>()
    /**
     * blockingAwait rethrows any failure from the block on the test thread, so a failing DAO call
     * fails the test.
     */
    private fun io(block: () -> Unit) = Completable.fromAction(block).subscribeOn(Schedulers.io()).blockingAwait()
    /**
     * Reads a fresh snapshot of every stored unlock on each call; the polling loops below depend
     * on this.
     */
    private fun rewards() = db.unlockRewardDao().loadAll().subscribeOn(Schedulers.io()).blockingGet()

    @After
    fun tearDown() {
        // Starting Koin while it is still running fails, so each test stops it for the next
        // application start.
        stopKoin()
    }

    @Test
    fun spaceCustomizerCombinesStoredUnlocksAndStoresNewOnes() {
        // Seeded before the view model exists. Only rocket_2 is stored, yet all three rockets come
        // back unlocked, while astronaut index 1, with no stored unlock, stays locked.
        io { db.unlockRewardDao().insert(UnlockReward("rocket_2", "Rocket")) }
        val vm = koin<CustomizeViewModel>()
        val rockets = vm.rocketItems.await()
        assertEquals(listOf("rocket_1", "rocket_2", "rocket_3"), rockets.map { it.id })
        assertEquals(listOf(false, false, false), rockets.map { it.isLock })
        assertTrue(vm.astronautItems.await()[1].isLock)
        assertEquals(3, vm.items.await().size)
        assertEquals(3, vm.starItems.await().size)
        assertEquals(5, vm.colorTexts.await().size)

        val ufo = vm.ufoItems.await()[1]
        vm.selectUfo(ufo)
        // Read through value without await, so selectUfo must update the LiveData before it
        // returns; exactly one entry, index 1, ends up selected.
        assertEquals(listOf(false, true, false), vm.ufoItems.value!!.map { it.isSelect })
        assertFalse(vm.ufoItems.value!![1].isLock)

        vm.unlockReward(UnlockReward("ufo_2", "Ufo"))
        // The write is asynchronous: poll up to 100 × 10 ms for the second row, then compare as a
        // set so the load order does not matter.
        repeat(100) { if (rewards().size < 2) Thread.sleep(10) }
        assertEquals(setOf("rocket_2", "ufo_2"), rewards().map { it.nameItem }.toSet())
    }

    @Test
    fun flowerCustomizerLoadsWrapperPotsBowAndSavesUnlock() {
        val vm = koin<FlowerCustomizeViewModel>()
        assertEquals("wrapper_1", vm.wrapperOptions.await()[0].id)
        assertEquals("pots_1", vm.potItems.await()[0].id)
        assertEquals("bow_1", vm.bowItems.await()[0].id)
        assertEquals("background_1", vm.backgroundItems.await()[0].id)
        assertEquals("tag_1", vm.imageTagItems.await()[0].id)
        assertEquals("#FFFFFF", vm.colorItems.await()[0].color)
        assertEquals(5, vm.colorSelectionItems.await().size)

        // The expected flags put this colour third of the five entries, and selecting it clears
        // every other entry.
        vm.selectColor("#E91E63")
        assertEquals(listOf(false, false, true, false, false), vm.colorSelectionItems.value!!.map { it.isSelect })

        vm.saveUnlockReward(UnlockReward("bow_2", "Bow"))
        // An exact list compare also proves nothing else was stored, which holds because each test
        // starts with an empty database.
        repeat(100) { if (rewards().isEmpty()) Thread.sleep(10) }
        assertEquals(listOf(UnlockReward("bow_2", "Bow")), rewards())
    }

    @Test
    fun contentListsComeFromTheShippedDefaults() {
        assertEquals(listOf("Rose", "Tulip", "Daisy"), koin<FlowerLanguageViewModel>().languages.await().map { it.nameCategory })
        assertEquals(listOf("Galaxy", "Planet"), koin<CategoryLanguageListViewModel>().categoryLanguages.await().map { it.nameCategory })
        assertEquals(3, koin<OnBoardingViewModel>().onBoardingScreens.await().size)
        assertEquals("Galaxy", koin<TrendingThemeViewModel>().trendingThemes.await()[2].category)
    }

    @Test
    fun keyboardPreviewsAreTheCategorysWithTheLanguageMarked() {
        val rose = CategoryLanguage(1, "Rose", "", "", tracking = "")
        // This view model takes the category as a Koin parameter, so it is resolved with
        // parametersOf instead of the koin() helper.
        val vm = GlobalContext.get().get<CategoryLanguageViewModel> { parametersOf(rose) }
        // await only reads value and never subscribes, so an observer keeps this LiveData active
        // while the test waits.
        vm.previewsView.observeForever {}
        val previews = vm.previewsView.await()
        // Three previews all carry the category's name, and exactly one, the "en" entry, is marked
        // selected.
        assertEquals(listOf("Rose", "Rose", "Rose"), previews.map { it.nameCategory })
        assertEquals(listOf("en"), previews.filter { it.selected }.map { it.countryCode })
    }

    @Test
    fun appLanguageIsReadAndSaved() {
        // Written before the view model is resolved, so it reads 2 into count when created.
        koin<Preferences>().setIdLanguage(2)
        val vm = koin<LanguageViewModel>()
        assertEquals(2, vm.count.await())
        vm.loadLanguage(Language.english)
        assertEquals(false, vm.loading.await())
        assertEquals(0, koin<Preferences>().getIdLanguage())
    }

    @Test
    fun collectionIsInsertedListedAndDeleted() {
        val item = CollectionCreate(7, "file:///pictures/7.png")
        io { db.collectionDao().insert(item) }
        val vm = koin<CollectionViewModel>()
        assertEquals(listOf(item), vm.collections.await())
        assertNull(vm.trendingThemes.value) // enable_trending_result is off in the defaults

        io { db.collectionDao().delete(item) }
        // After the delete, loadCollections reloads. await returns the old one-item list at once,
        // so the loop keeps polling until the empty list replaces it.
        vm.loadCollections()
        repeat(100) { if (vm.collections.await().isNotEmpty()) Thread.sleep(10) }
        assertEquals(emptyList<CollectionCreate>(), vm.collections.value)
    }

    @Test
    fun trendingCategoryIsTheFirstWithTheThemesName() {
        val vm = koin<TrendingCategoryViewModel>()
        val rose = CategoryLanguage(1, "Rose", "", "", tracking = "rose")
        // Two categories share the name Rose; the expected value has id 1, so the first match
        // wins. accept runs synchronously, and with no match (Lily) the view model gets
        // CategoryLanguage.empty().
        CategoryMatcher(vm, TrendingTheme(category = "Rose")).accept(listOf(rose, rose.copy(id = 2)))
        assertEquals(rose, vm.categoryLanguage.value)
        CategoryMatcher(vm, TrendingTheme(category = "Lily")).accept(listOf(rose))
        assertEquals(CategoryLanguage.empty(), vm.categoryLanguage.value)
    }
}
