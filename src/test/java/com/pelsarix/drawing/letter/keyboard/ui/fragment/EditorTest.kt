/*
 * Drives the drawing editor end to end and reaches it only through the app's own taps from home.
 * The helpers walk the view tree, wait for background work, force a fixed layout, select tabs and
 * tap rows. start() reassigns activity and nav, so every helper after it works on the latest
 * launch. editor and stickers are getters that look up their view or fragment again on each read.
 * The tests check stickers and layers, files saved under FL/Photo, navigation, unlocked rewards in
 * the database, music playback and text colour.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ColorAdapter
import app.adapter.CustomizeAdapter
import app.adapter.CustomizeItemAdapter
import app.adapter.KeyboardPreviewAdapter
import app.customize.koin
import app.dialogs.ColorPickerDialog
import app.dialogs.NativeAdOfferDialog
import app.dialogs.WatchRewardsDialog
import app.media.SoundPlayer
import app.sticker.DrawableSticker
import app.sticker.TextSticker
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.ui.customview.KeyboardView
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import com.xiaopo.flying.sticker.StickerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import io.reactivex.rxjava3.schedulers.Schedulers
import prefs.Preferences
import widget.KeyImageButton
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
    @After
    fun stopApp() = stopKoin()

    // Glide decodes on its own threads: let them run, then the main looper.
    private fun settle() = repeat(5) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    /**
     * Exact 1080x2200 specs give the view a real size, so a RecyclerView binds the rows that tap()
     * and tab() then look up.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2200)
    }

    /**
     * Lists the view and all of its descendants in depth-first pre-order. A view that is not a
     * group gives only itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun lists(view: View) = views(view).filterIsInstance<RecyclerView>()

    /**
     * Both are set by start(). Reading either one before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController
    /**
     * The cast fails whenever any other screen is the host's primary fragment, so this getter is
     * used only while the editor is open.
     */
    private val editor get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment as CreatePelsaRixFragment
    private val stickers get() = activity.findViewById<StickerView>(R.id.stickerView)
    private inline fun <reified T : Fragment> shown(): T =
        editor.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    // A returning user's start: home v1.
    private fun start() {
        // As in MainActivityTest, this stored flag sends the splash straight to home.
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("first_open_app", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    // Home v1 → flower list → Freestyle: the editor by the app's own taps.
    private fun freestyle() {
        start()
        click(R.id.diyCard)
        click(R.id.btnFreestyle)
    }

    // Home v1 → space list → a space category → preview → Try: the space editor by taps.
    private fun spaceEditor() {
        start()
        click(R.id.spaceCard)
        tryFirstCategory()
        assertEquals(8, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)
    }

    private fun type(letter: String) {
        // first throws NoSuchElementException when no key in the pager has a text exactly equal to
        // the letter.
        views(activity.findViewById(R.id.viewPager)).filterIsInstance<KeyImageButton>()
            .first { key -> views(key).any { it is TextView && it.text == letter } }.performClick()
        settle()
    }

    // The letters on the keys of the editor's keyboard, in order.
    private fun keys() = views(views(activity.findViewById(R.id.viewPager)).first { it is KeyboardView })
        .filterIsInstance<KeyImageButton>().joinToString("") { key -> views(key).filterIsInstance<TextView>().single().text }

    // Waits for the list's items and lays it out, so that its rows can be tapped.
    private fun filled(list: RecyclerView) = list.apply {
        // Up to 100 settles while the list is empty, then a layout so that its rows get bound.
        repeat(100) { if (adapter!!.itemCount == 0) settle() }
        layout(this)
    }

    // The first category of the open list → preview → Try; with a row, that language is picked first.
    private fun tryFirstCategory(languageRow: Int? = null) {
        // Row 0 of the first list under the container opens the preview.
        tap(filled(lists(activity.findViewById(R.id.fragmentContainer)).first()), 0)
        if (languageRow != null) {
            // The language sheet is opened and its row picked before Try, so the editor opens with
            // that keyboard.
            click(R.id.btnChangeLanguage)
            tap(filled(activity.findViewById(R.id.rvLanguageKeyboard)), languageRow)
        }
        click(R.id.layoutNext)
        assertEquals(R.id.createPelsaRixFragment, nav.currentDestination?.id)
    }

    private fun tab(tab: Int): List<RecyclerView> {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        settle()
        layout(activity.window.decorView)
        // ViewPager2's first child is its inner RecyclerView. The page at the tab's position holds
        // that tab's lists, so tab index and page index must match.
        return lists((activity.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)!!.itemView)
    }

    private fun tap(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        settle()
    }

    @Test
    fun aWrapperFromTheDataServerBecomesAStickerAndDoneSavesThePictureIntoMyCollection() {
        // Defaults are set before start() so the app reads the flag while it builds the result
        // screen's trending list.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_trending_result" to true))
        freestyle()
        val wrappers = tab(2).first { it.adapter is CustomizeItemAdapter }
        val before = stickers.f.size
        tap(wrappers, 0)
        assertEquals(before + 1, stickers.f.size)

        // This view acts as Done: it saves the picture and moves to the result screen.
        activity.findViewById<View>(R.id.counterTextView).performClick()
        settle()
        assertTrue(File(activity.filesDir, "FL/Photo").list()!!.isNotEmpty())
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)
        // A trending theme's preview and back: the result is shown again, and saved no second time.
        tap(filled(activity.findViewById(R.id.rvTrending)), 0)
        assertEquals(R.id.trendingPreviewFragment, nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)

        // A second start: the picture is in My collection.
        start()
        click(R.id.collectionCard)
        assertEquals(1, lists(activity.findViewById(R.id.fragmentContainer)).first().adapter!!.itemCount)
    }

    // Each item tab of the space editor puts its item on the canvas and in the layers, a typed letter too; Done saves.
    @Test
    fun spaceTabsAddTheirItemsAndDoneSavesThePicture() {
        // spaceEditor already asserts that the editor has eight tabs.
        spaceEditor()
        // The typed letter supplies the Keyboard kind.
        type("L")
        // Tabs 2 to 6 add five more kinds, which makes six together with Keyboard.
        for (page in 2..6) tap(tab(page).first { it.adapter is CustomizeItemAdapter }, 0)
        // One sticker and one layer of each kind (the UFO tab's pick replaces the one the editor starts with).
        val kinds = listOf("Astronaut", "Cloud", "Keyboard", "Rocket", "Star", "UFO")
        assertEquals(kinds, stickers.f.mapNotNull { it.tag }.sorted())
        // The layer list carries the same six kinds as the sticker tags, so layers and stickers
        // stay in step.
        assertEquals(kinds, editor.layerList.map { it.type }.sorted())
        click(R.id.counterTextView)
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)
        assertTrue(File(activity.filesDir, "FL/Photo").list()!!.isNotEmpty())
    }

    @Test
    fun typedLettersBecomeLetterStickersEachWithItsOwnPicture() {
        freestyle()
        for (letter in listOf("R", "O", "S")) type(letter)
        // Letter stickers are told apart from other stickers by the layer_keyboard tag.
        val letters = stickers.f.filter { it is DrawableSticker && it.tag == activity.getString(R.string.layer_keyboard) }
        assertEquals(3, letters.size)
        // The corner pixels of three bitmaps form a set of size 3, so every letter has its own
        // picture and none is shared.
        assertEquals(3, letters.map { ((it as DrawableSticker).drawable as BitmapDrawable).bitmap.getPixel(0, 0) }.toSet().size)
    }

    // Home v1 → flower list → a flower → preview: the language picked there gives the editor its keys.
    @Test
    fun thePreviewsLanguagePicksTheEditorsKeys() {
        // A row index is the code's position in this list. A code missing from the list gives -1,
        // and tapping that row fails.
        val rows = Language.getListLanguageKeyboard(-1).map { it.countryCode }
        for ((code, keys) in listOf(
            "fr" to "AZERTYUIOPQSDFGHJKLMWXCVBNÀÂÇÉÈÊËÎÏÔÙÛ",
            "ro" to "QWERTYUIOPASDFGHJKLZXCVBNMĂÂÎȘȚ",
            "de" to "QWERTZUIOPASDFGHJKLYXCVBNMÄÖÜß",
        )) {
            // Each language gets a fresh start, so one pick cannot carry over into the next.
            start()
            click(R.id.diyCard)
            tryFirstCategory(rows.indexOf(code))
            // The code serves as the assertion message, so a failure names the language.
            assertEquals(code, keys, keys())
        }
        // Preview v2: its German keyboard's Try.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_list_v2" to true, "enable_keyboard_preview_list" to true))
        start()
        click(R.id.diyCard)
        tap(filled(lists(activity.findViewById(R.id.fragmentContainer)).first()), 0)
        val previews = filled(lists(activity.findViewById(R.id.fragmentContainer)).first { it.adapter is KeyboardPreviewAdapter })
        tap(previews, (previews.adapter as KeyboardPreviewAdapter).currentList.indexOfFirst { it.countryCode == "de" })
        click(R.id.btnTryKeyboard)
        assertEquals("QWERTZUIOPASDFGHJKLYXCVBNMÄÖÜß", keys())
        // A key beyond A–Z has its picture too.
        val before = stickers.f.size
        // "Ü" sits outside A to Z, and it still adds exactly one sticker.
        type("Ü")
        assertEquals(before + 1, stickers.f.size)
    }

    // On home v2 (lists v2), the editor's Exit and the result's back return to the list the user came through.
    @Test
    fun fromHomeV2TheEditorAndTheResultGoBackToTheFlowerListV2() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_home_v2" to true))
        start()
        // On home v2 the DIY entry is btnDiy, and it leads to the list v2 screen checked next.
        click(R.id.btnDiy)
        assertEquals(R.id.listCategoryPelsaRixFragmentV2, nav.currentDestination?.id)
        tryFirstCategory()
        // Back from the editor opens the offer dialog instead of leaving. Its second button exits
        // to the list the user came from.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        shown<NativeAdOfferDialog>().binding!!.secondTextView.performClick()
        settle()
        assertEquals(R.id.listCategoryPelsaRixFragmentV2, nav.currentDestination?.id)

        tryFirstCategory()
        type("A")
        click(R.id.counterTextView)
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)
        click(R.id.btnBack)
        // The result's back button also returns to the v2 list, not to home.
        assertEquals(R.id.listCategoryPelsaRixFragmentV2, nav.currentDestination?.id)
    }

    @Test
    fun aSecondWrapperOrBowReplacesTheFirstOnTheCanvas() {
        freestyle()
        // Tabs 2 and 3 are the wrapper and bow tabs. In each one, row 0 is picked first and then
        // row 2.
        for (page in listOf(2, 3)) {
            val items = tab(page).first { it.adapter is CustomizeItemAdapter }
            tap(items, 0)
            tap(items, 2)
        }
        // Only two layers remain, one per tab, so the second pick replaced the first.
        assertEquals(listOf("Wrapper", "Bow"), editor.layerList.map { it.type })
        // Non-text stickers keep the same tags in the same order as the layers.
        assertEquals(editor.layerList.map { it.type }, stickers.f.filter { it !is TextSticker }.map { it.tag })
    }

    @Test
    fun aLockedItemIsAppliedAfterTheRewardAndStaysUnlocked() {
        freestyle()
        // A locked background is not applied without the reward: the rewarded dialog asks first.
        val backgrounds = tab(1).first { it.adapter is CustomizeAdapter }
        tap(backgrounds, 1)
        // This button closes the reward dialog without granting the reward.
        shown<WatchRewardsDialog>().binding!!.textView.performClick()
        settle()
        assertTrue((backgrounds.adapter as CustomizeAdapter).currentList[1].isLock)

        val bows = tab(2).first { it.adapter is CustomizeItemAdapter }
        val item = (bows.adapter as CustomizeItemAdapter).currentList[1]
        assertTrue(item.isLock)
        val before = stickers.f.size
        tap(bows, 1)
        // The container counts as a completed reward, so the locked bow is applied at once.
        shown<WatchRewardsDialog>().binding!!.container.performClick()
        settle()
        assertEquals(before + 1, stickers.f.size)

        // Leaving the editor stores the unlocked items.
        activity.findViewById<View>(R.id.counterTextView).performClick()
        settle()
        // The read is run on the IO scheduler and awaited here, so the test waits for the stored
        // unlock.
        assertTrue(koin<AppDatabase>().unlockRewardDao().loadAll().subscribeOn(Schedulers.io()).blockingGet().any { it.nameItem == item.id })

        // After a new start the item is still unlocked.
        freestyle()
        val again = tab(2).first { it.adapter is CustomizeItemAdapter }
        assertFalse((again.adapter as CustomizeItemAdapter).currentList.single { it.id == item.id }.isLock)
    }

    @Test
    fun fromMyCollectionsPlusTheResultGoesBackToMyCollection() {
        start()
        click(R.id.collectionCard)
        click(R.id.btnCreate)
        // Lays the whole window out at 1080x2200 before Done is tapped.
        layout(activity.window.decorView)
        click(R.id.counterTextView)
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Back from the result returns to the collection that the editor was opened from.
        assertEquals(R.id.collectionsFragment, nav.currentDestination?.id)
    }

    @Test
    fun thePickedColourColoursTheText() {
        freestyle()
        // Row 0 of the colour list opens the picker dialog.
        val colours = tab(5).first { it.adapter is ColorAdapter }
        tap(colours, 0)
        val picker = shown<ColorPickerDialog>().binding!!
        // The picker needs a size so that the touch coordinates land on its surface.
        layout(picker.root)
        // Hue 0 (red), full saturation (right edge), full value (top edge).
        picker.colorPicker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1080f, 0f, 0))
        // This confirms the colour, which then goes to the single text sticker.
        picker.secondTextView.performClick()
        settle()
        assertEquals(Color.RED, stickers.f.filterIsInstance<TextSticker>().single().textPaint.color)
    }

    // The editor opens with its music playing; the music button mutes it, and a second tap plays it again.
    @Test
    fun theMusicButtonMutesAndUnmutes() {
        // Every data source gets a length of 600000 ms and no preparation delay, so Robolectric's
        // media player shadow can prepare and play the editor's music.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        freestyle()
        // Koin returns the same player the editor uses, so its state can be read directly.
        val music = koin<SoundPlayer>()
        assertTrue(music.player!!.isPlaying)
        click(R.id.secondImageView)
        assertFalse(music.player!!.isPlaying)
        click(R.id.secondImageView)
        assertTrue(music.player!!.isPlaying)
    }

    @Test
    fun backAsksBeforeDiscarding() {
        freestyle()
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        shown<NativeAdOfferDialog>()
        // The dialog is shown while the editor stays the current destination, so nothing was
        // discarded.
        assertEquals(R.id.createPelsaRixFragment, nav.currentDestination?.id)
    }
}
