/*
 * Walks MainActivity's navigation flows end to end under Robolectric. These run from the flower
 * and space lists to preview and editor, and from saved pictures to the result screen, wallpaper
 * and share. They also cover selection and deletion in the collections and back navigation.
 * start() prepares a later open and returns the activity with its NavController, and firstList and
 * tapFirst find a list, wait for its items and click one. resultOfASavedPicture seeds the
 * collection database with rows naming one PNG file and opens the first picture's result. Tests
 * that need remote config flags set their defaults before start(), which builds the activity.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.customize.koin
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.Preferences
import java.io.File
import java.time.Duration

/**
 * Native graphics mode gives real Bitmap encoding, which the saved-picture PNG and the wallpaper
 * bitmap checks use.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class KnotFlowsTest {
    @After fun stopApp() = stopKoin()
    /**
     * Runs every task due within two seconds of looper time; real background threads still need
     * the sleeps in the polling loops.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    /**
     * Commits first_open_app=false before the activity is built, then gives start-up ten seconds
     * of looper time before returning the activity with its NavController.
     */
    private fun start(): Pair<FragmentActivity, NavController> {
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("first_open_app", false).commit()
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        return a to (a.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
    }
    /**
     * Waits up to 100 × 50 ms of real time for items, then measures the list at exactly 1080×1920
     * px and lays it out, so holders exist for the rows that fit. It then clicks position pos and
     * idles for the navigation. If the list stays empty or pos is not among the laid-out rows, the
     * holder is null and !! fails the test.
     */
    private fun tapFirst(list: RecyclerView, pos: Int = 0) {
        repeat(100) { if ((list.adapter?.itemCount ?: 0) == 0) { Thread.sleep(50); idle() } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }
    /**
     * Passes only when the editor is the current destination and its back stack entry carries a
     * category parcelable whose nameCategory is name; a missing entry, arguments or category fails
     * on !!.
     */
    fun assertEditorHolds(nav: NavController, name: String) {
        assertEquals(R.id.createPelsaRixFragment, nav.currentDestination?.id)
        assertEquals(name, nav.currentBackStackEntry!!.arguments!!.getParcelable<CategoryLanguage>("category")!!.nameCategory)
    }
    /**
     * Searches the fragment container depth first, a parent before its children and children in
     * order, and returns the first RecyclerView it meets. Leaf views give null, and the outer !!
     * fails when the screen has no list.
     */
    private fun firstList(a: FragmentActivity): RecyclerView {
        fun find(v: View): RecyclerView? = if (v is RecyclerView) v else if (v is android.view.ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) } else null
        return find(a.findViewById(R.id.fragmentContainer))!!
    }

    /**
     * Navigates straight to the flower category screen, skipping home, and expects Freestyle to
     * open the editor.
     */
    @Test fun flowerListV1Freestyle() {
        val (a, nav) = start()
        nav.navigate(R.id.pelsaRixCategoryFragment); idle()
        a.findViewById<View>(R.id.btnFreestyle).performClick(); idle()
        assertEquals(R.id.createPelsaRixFragment, nav.currentDestination?.id)
    }

    // With both v2 flags, home v1's flower card opens the list v2, whose category opens the preview v2.
    @Test fun flowerListV2PreviewV2TryOpensEditor() {
        // Both flags are set before start() so that the app sees them when the activity is built.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("enable_list_v2" to true, "enable_keyboard_preview_list" to true))
        val (a, nav) = start()
        a.findViewById<View>(R.id.diyCard).performClick(); idle()
        assertEquals(R.id.listCategoryPelsaRixFragmentV2, nav.currentDestination?.id)
        tapFirst(firstList(a))
        assertEquals(R.id.keyboardPreviewFragmentV2, nav.currentDestination?.id)
        // The name comes from the preview's own arguments, so the check below proves Try passes on
        // the same category.
        val name = nav.currentBackStackEntry!!.arguments!!.getParcelable<CategoryLanguage>("category")!!.nameCategory
        a.findViewById<View>(R.id.btnTryKeyboard).performClick(); idle()
        assertEditorHolds(nav, name)
    }

    @Test fun spaceListV1PreviewTryOpensEditor() {
        val (a, nav) = start()
        // On home v1, spaceCard opens the space language list, and its first category opens the v1
        // preview.
        a.findViewById<View>(R.id.spaceCard).performClick(); idle()
        tapFirst(firstList(a))
        assertEquals(R.id.previewKeyboardFragment, nav.currentDestination?.id)
        // The preview's title is taken as the category name the editor must receive.
        val name = a.findViewById<TextView>(R.id.tvTitle).text.toString()
        a.findViewById<View>(R.id.layoutNext).performClick(); idle()
        assertEditorHolds(nav, name)
    }

    private fun resultOfASavedPicture(pictures: Int = 1): Triple<FragmentActivity, NavController, File> {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "FL/Photo/p.png").apply { parentFile!!.mkdirs(); outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        val (a, nav) = start()
        val dao = koin<AppDatabase>().collectionDao()
        io.reactivex.rxjava3.core.Completable.fromAction { for (id in 1..pictures) dao.insert(CollectionCreate(id, android.net.Uri.fromFile(file).toString())) }.subscribeOn(Schedulers.io()).blockingAwait()
        nav.navigate(R.id.collectionsFragment); idle()
        // Opening the first collection item must lead to the result screen.
        tapFirst(firstList(a))
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)
        return Triple(a, nav, file)
    }

    // The chooser's third button sets the lock screen only.
    private fun chooseLockScreen(a: FragmentActivity) {
        // The latest dialog is the chooser opened by the set-wallpaper click just before.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLock).performClick()
        lockScreenSet(a)
    }

    /**
     * Polls the wallpaper manager's shadow up to 200 × 10 ms of real time, idling each pass, until
     * a lock-screen bitmap has been set, and then asserts one exists.
     */
    private fun lockScreenSet(a: FragmentActivity) {
        val manager = android.app.WallpaperManager.getInstance(a)
        repeat(200) { if (shadowOf(manager).getBitmap(android.app.WallpaperManager.FLAG_LOCK) == null) { Thread.sleep(10); idle() } }
        assertNotNull(shadowOf(manager).getBitmap(android.app.WallpaperManager.FLAG_LOCK))
    }

    @Test fun resultSetsTheWallpaperThroughTheChooser() {
        val (a, _, _) = resultOfASavedPicture()
        // On the result screen, btnSetWallpaper opens the chooser directly when
        // new_flow_set_wallpaper is off.
        a.findViewById<View>(R.id.btnSetWallpaper).performClick(); idle()
        chooseLockScreen(a)
    }

    @Test fun withTheNewFlowTheWallpaperIsPreviewedOnTheLockScreenFirst() {
        // Set before start(), so that the result screen's wallpaper button goes to the lock-screen
        // preview.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("new_flow_set_wallpaper" to true))
        val (a, nav, _) = resultOfASavedPicture()
        a.findViewById<View>(R.id.btnSetWallpaper).performClick(); idle()
        assertEquals(R.id.previewSetWallpaperFragment, nav.currentDestination?.id)
        // Apply on the preview opens the same chooser dialog.
        a.findViewById<View>(R.id.btnApplyWallpaper).performClick(); idle()
        val preview = (a.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        // Both screens; the success dialog shows, and its dismissal opens the result.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnBoth).performClick()
        // idle() runs only tasks already due, without moving the clock, so the success dialog is
        // checked while still showing; lockScreenSet's two-second idles come after.
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one WallpaperSuccessDialog among the preview fragment's child
        // fragments.
        assertTrue(preview.childFragmentManager.fragments.filterIsInstance<app.dialogs.WallpaperSuccessDialog>().single().dialog!!.isShowing)
        lockScreenSet(a)
        idle()
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)
    }

    @Test fun collectionListsOpensSharesAndDeletes() {
        // Two rows share one file, so the delete below is checked both by the row count and by the
        // file.
        val (a, nav, file) = resultOfASavedPicture(2)
        val dao = koin<AppDatabase>().collectionDao()
        a.findViewById<View>(R.id.btnShare).performClick()
        val share = shadowOf(a).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals("content", share.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!.scheme)
        // Back from the result returns to the collections list.
        a.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals(R.id.collectionsFragment, nav.currentDestination?.id)
        // btnSelect starts selection, and the tap then selects the first picture.
        a.findViewById<View>(R.id.btnSelect).performClick(); idle()
        tapFirst(firstList(a))
        // Delete asks for confirmation in an AlertDialog, and its positive button confirms.
        a.findViewById<View>(R.id.btnDelete).performClick(); idle()
        val dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dlg.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        // An extra 200 ms of real time and another idle give the deletion's background work time
        // to finish before the database and file are read.
        Thread.sleep(200); idle()
        // Starting from two rows and deleting one leaves 1, and the file is gone even though the
        // remaining row still names it. collections() is subscribed on RxJava 2's io scheduler,
        // while the inserts used RxJava 3's.
        assertEquals(1, dao.collections().subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet().size)
        assertEquals(false, file.exists())
        // The next selection counts only the picture it selects.
        a.findViewById<View>(R.id.btnSelect).performClick(); idle()
        tapFirst(firstList(a))
        // item_selected formatted with 1 is the title expected after one tap in the new selection.
        assertEquals(a.getString(R.string.item_selected, 1), a.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    // A checked picture's row, scrolled away and bound to other pictures, shows their own state; the check stays with its picture.
    @Test fun aCheckStaysWithItsPicture() {
        // With 200 rows, scrolling to position 199 is expected to take position 0's row off
        // screen.
        val (a, _, _) = resultOfASavedPicture(200)
        // Back from the result returns to the collections list before selection starts.
        a.onBackPressedDispatcher.onBackPressed(); idle()
        a.findViewById<View>(R.id.btnSelect).performClick(); idle()
        val list = firstList(a)
        tapFirst(list)
        // Returns the adapter positions of the attached rows whose secondImageView is activated,
        // which is how a row shows its check.
        fun checked() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.secondImageView).isActivated }.map { list.getChildAdapterPosition(it) }
        // At 199 no attached row may show a check, even where a row's view once showed position
        // 0's check; back at 0, exactly position 0 is checked.
        for ((position, expected) in listOf(199 to emptyList(), 0 to listOf(0))) {
            list.scrollToPosition(position)
            // scrollToPosition only requests a layout. Calling layout with the size measured in
            // tapFirst carries it out now.
            list.layout(0, 0, 1080, 1920); idle()
            assertEquals(expected, checked())
        }
    }

    // Home v1 → flower list → a flower → preview: a picked language shows its flag and name, Try opens the editor with it.
    @Test fun previewTryOpensEditor() {
        val (a, nav) = start()
        // On home v1, diyCard opens the flower list, and its first flower opens the preview.
        a.findViewById<View>(R.id.diyCard).performClick(); idle()
        tapFirst(firstList(a))
        val name = a.findViewById<TextView>(R.id.tvTitle).text.toString()
        a.findViewById<View>(R.id.btnChangeLanguage).performClick()
        // The second entry of getListLanguageKeyboard(-1), which position 1 of rvLanguageKeyboard
        // is expected to show.
        val picked = Language.getListLanguageKeyboard(-1)[1]
        tapFirst(a.findViewById(R.id.rvLanguageKeyboard), 1)
        assertEquals(a.getString(picked.countryName), a.findViewById<TextView>(R.id.countryNameView).text.toString())
        val flag = a.findViewById<android.widget.ImageView>(R.id.ivFlag)
        // The flag image appears after the tap, so this polls up to 100 × 20 ms of real time for a
        // drawable.
        repeat(100) { if (flag.drawable == null) { Thread.sleep(20); idle() } }
        assertNotNull(flag.drawable)
        a.findViewById<View>(R.id.layoutNext).performClick(); idle()
        assertEditorHolds(nav, name)
        // The editor must also receive the picked language's country code.
        assertEquals(picked.countryCode, nav.currentBackStackEntry!!.arguments!!.getString("countryCode"))
    }

    @Test fun backsReturnHome() {
        val (a, nav) = start()
        // Captures the home the app opens on without flags, so each back is checked against it.
        val home = nav.currentDestination?.id
        // Each destination is left twice, first by system back and then by its own btnBack,
        // navigating to it again in between; the assertion messages name which way and which
        // destination failed.
        for (dest in listOf(R.id.pelsaRixCategoryFragment, R.id.listCategoryPelsaRixFragmentV2, R.id.listCategorySpaceLanguageFragment, R.id.collectionsFragment)) {
            nav.navigate(dest); idle()
            a.onBackPressedDispatcher.onBackPressed(); idle()
            assertEquals("system back from " + dest, home, nav.currentDestination?.id)
            nav.navigate(dest); idle()
            a.findViewById<View>(R.id.btnBack).performClick(); idle()
            assertEquals("button back from " + dest, home, nav.currentDestination?.id)
        }
        // From a flower's screen, btnBack must go one step back to the flower category list, not
        // home.
        nav.navigate(R.id.pelsaRixCategoryFragment); idle()
        tapFirst(firstList(a))
        a.findViewById<View>(R.id.btnBack).performClick(); idle()
        assertEquals(R.id.pelsaRixCategoryFragment, nav.currentDestination?.id)
    }
}
