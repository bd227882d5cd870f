// Stand-in for the dots-indicator library's ViewPager2 attacher (not served): one dot tab per page.
package indicator

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PagerAttacher {
    fun attach(indicator: TabLayout, pager: ViewPager2) {
        TabLayoutMediator(indicator, pager) { _, _ -> }.attach()
    }
}
