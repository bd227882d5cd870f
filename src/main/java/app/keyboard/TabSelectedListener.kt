package app.keyboard

import com.google.android.material.tabs.TabLayout

/**
 * Each override passes the tab to its optional lambda. A null lambda makes that override do
 * nothing.
 */
class TabSelectedListener(
    private val selectedListener: ((TabLayout.Tab) -> Unit)? = null,
    private val unselectedListener: ((TabLayout.Tab) -> Unit)? = null,
    private val reselectedListener: ((TabLayout.Tab) -> Unit)? = null
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        selectedListener?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        unselectedListener?.invoke(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        reselectedListener?.invoke(tab)
    }
}
