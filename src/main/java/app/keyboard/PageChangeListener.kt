package app.keyboard

import androidx.viewpager2.widget.ViewPager2

/**
 * Page callbacks are forwarded to three lambdas. Only onPageScrollStateChanged filters its calls.
 */
class PageChangeListener(
    private val pageScrolledListener: (Int, Float, Int) -> Unit,
    private val scrollStateListener: (Int) -> Unit,
    private val pageSelectedListener: (Int) -> Unit
) : ViewPager2.OnPageChangeCallback() {

    // Previous value passed to onPageScrollStateChanged(), so the listener only fires on changes
    private var lastScrollState: Int = ViewPager2.SCROLL_STATE_IDLE

    override fun onPageSelected(position: Int) {
        pageSelectedListener.invoke(position)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // Every call is forwarded, including repeated positions.
        pageScrolledListener.invoke(position, positionOffset, positionOffsetPixels)
    }

    /**
     * Because lastScrollState starts at SCROLL_STATE_IDLE, a first call with the idle state is not
     * reported.
     */
    override fun onPageScrollStateChanged(state: Int) {
        // Only notify if state actually changed
        if (lastScrollState != state) {
            scrollStateListener.invoke(state)
            lastScrollState = state
        }
    }
}
