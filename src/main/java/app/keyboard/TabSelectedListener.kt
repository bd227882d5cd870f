/*
 * Adapts TabLayout's selection callbacks to three optional lambdas: each callback hands the tab to
 * its lambda when one was given and does nothing when that lambda is null.
 */
package app.keyboard

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(
    private val onTabSelected: ((TabLayout.Tab) -> Unit)? = null,
    private val onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
    private val onTabReselected: ((TabLayout.Tab) -> Unit)? = null
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabUnselected?.invoke(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        onTabReselected?.invoke(tab)
    }
}
