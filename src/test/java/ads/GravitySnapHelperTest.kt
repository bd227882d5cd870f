/*
 * Checks how GravitySnapHelper picks the view to snap to and how far to move it. The list is
 * horizontal, laid out by hand at 250 by 100 pixels, with ten 100-pixel items. After a 130-pixel
 * scroll, START and END gravity choose different items, and LEFT or TOP with the flag false yields
 * no view.
 */
package ads

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GravitySnapHelperTest {
    private fun list(): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 10
        }
        // Exact measure and layout give the children real positions without a window, so the
        // scroll and the snap math work on laid-out views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 250, 100)
        return rv
    }

    @Test
    fun snapsTheItemNearestToTheGravity() {
        val rv = list()
        val helper = GravitySnapHelper()
        helper.attachToRecyclerView(rv)
        // After 130 pixels, item 0 spans -130 to -30, item 1 -30 to 70, item 2 70 to 170 and item
        // 3 170 to 270.
        rv.scrollBy(130, 0)
        val lm = rv.layoutManager!!
        helper.gravity = Gravity.START
        val start = helper.findSnapViewForGravity(lm, true)!!
        assertSame(lm.findViewByPosition(1), start)
        // Item 1's left edge is at -30, so snapping it to the start takes -30 pixels.
        assertArrayEquals(intArrayOf(-30, 0), helper.calculateDistanceToFinalSnap(lm, start))
        helper.gravity = Gravity.END
        val end = helper.findSnapViewForGravity(lm, true)!!
        assertSame(lm.findViewByPosition(2), end)
        // Item 2 ends at 170, 80 short of the 250-pixel end, hence -80; item 3, which runs past
        // the edge to 270, is not the one picked.
        assertArrayEquals(intArrayOf(-80, 0), helper.calculateDistanceToFinalSnap(lm, end))
        helper.gravity = Gravity.LEFT or Gravity.TOP
        assertNull(helper.findSnapViewForGravity(lm, false))
    }
}
