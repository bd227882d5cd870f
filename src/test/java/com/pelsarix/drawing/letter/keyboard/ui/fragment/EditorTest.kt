package com.pelsarix.drawing.letter.keyboard.ui.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.CustomizeItemAdapter
import app.ui2.CreatePelsaRixFragmentArgs
import com.google.android.material.tabs.TabLayout
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import com.xiaopo.flying.sticker.StickerView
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
import org.robolectric.annotation.GraphicsMode
import prefs.Preferences
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
    @After
    fun stopApp() = stopKoin()

    // Glide decodes on its own threads: let them run, then the main looper.
    private fun settle() = repeat(5) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 2200)
    }

    private fun lists(view: View): List<RecyclerView> =
        (if (view is RecyclerView) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun aWrapperFromTheDataServerBecomesAStickerAndDoneSavesThePicture() {
        Preferences(RuntimeEnvironment.getApplication()).sharedPreferences.edit().putBoolean("first_open_app", false).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
        val category = CategoryLanguage(1, "Rose", "", "", tracking = "rose", type = "flower")
        nav.navigate(R.id.createPelsaRixFragment, CreatePelsaRixFragmentArgs("List Category", "en", category, null).toBundle())
        settle()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(6, tabs.tabCount)

        tabs.getTabAt(2)!!.select()
        settle()
        val root = activity.window.decorView
        layout(root)
        val page = (activity.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView
        val wrappers = lists(page).first { it.adapter is CustomizeItemAdapter }
        val stickers = activity.findViewById<StickerView>(R.id.stickerView)
        val before = stickers.f.size
        wrappers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        assertEquals(before + 1, stickers.f.size)

        activity.findViewById<View>(R.id.counterTextView).performClick()
        settle()
        assertTrue(File(activity.filesDir, "FL/Photo").list()!!.isNotEmpty())
        assertEquals(R.id.resultFlowerFragment, nav.currentDestination?.id)
    }
}
