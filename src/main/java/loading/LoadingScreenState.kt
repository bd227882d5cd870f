/*
 * Process-wide flag kept in an object, with static accessors for Java callers.
 */
package loading

/** Whether the loading screen shown before an interstitial is open. */
object LoadingScreenState {
    private var active = false

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun setActive(active: Boolean) {
        this.active = active
    }
}
