/*
 * Opens the keyboard preview directly with a made-up category and checks what happens when another
 * keyboard language is picked. The sample must be redrawn in that language, and an unlock must be
 * stored for the category. The app starts as on a later open, and the test then navigates to
 * previewKeyboardFragment2 with arguments from PreviewKeyboardArgs. The drawn language is read
 * from the tag of layoutKeyboard's first child. The stored unlock is read through unlockRewardDao
 * of the AppDatabase that koin returns.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.customize.koin
import app.ui2.PreviewKeyboardArgs
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.local.AppDatabase
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.UnlockReward
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.reactivex.rxjava3.schedulers.Schedulers
import prefs.Preferences
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreviewKeyboardTest {
    @After
    fun stopApp() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun pickingALanguageDrawsItsSampleAndStoresTheUnlock() {
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit()
            .putBoolean("first_open_app", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        // Id 7 and the name Roses are only test values; the title and the stored unlock are both
        // checked against Roses.
        val category = CategoryLanguage(7, "Roses", "", "", tracking = "click_roses")
        // Navigating straight to the preview skips home and the lists.
        nav.navigate(R.id.previewKeyboardFragment2, PreviewKeyboardArgs(category, null).toBundle())
        idle()
        assertEquals("Roses", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // English is drawn at the start.
        assertEquals(Language.english, activity.findViewById<ViewGroup>(R.id.layoutKeyboard).getChildAt(0).tag)

        // Change language must show rvLanguageKeyboard, which is checked as visible below.
        activity.findViewById<View>(R.id.btnChangeLanguage).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguageKeyboard)
        assertEquals(View.VISIBLE, list.visibility)
        // The list is laid out by hand at 1080×1920 px, so the holder at position 1 exists before
        // the click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Position 1 of the list is expected to show the second entry of
        // getListLanguageKeyboard(-1), which is taken as the picked language.
        val picked = Language.getListLanguageKeyboard(-1)[1]
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // A pick hides the list again and redraws the sample with the picked language as the first
        // child's tag.
        assertEquals(View.GONE, list.visibility)
        assertEquals(picked, activity.findViewById<ViewGroup>(R.id.layoutKeyboard).getChildAt(0).tag)

        val dao = koin<AppDatabase>().unlockRewardDao()
        var rewards = emptyList<UnlockReward>()
        // The unlock arrives after the pick, so this polls up to 100 times. Each pass sleeps 20
        // ms, idles and reloads all rows on the io scheduler, and the polling stops once the first
        // row's type is the picked country code.
        repeat(100) { if (rewards.isEmpty() || rewards[0].type != picked.countryCode) { Thread.sleep(20); idle(); rewards = dao.loadAll().subscribeOn(Schedulers.io()).blockingGet() } }
        // contains compares by equals, so the check needs a row holding both the name Roses and
        // the picked country code.
        assertTrue(rewards.contains(UnlockReward("Roses", picked.countryCode)))
    }
}
