/*
 * Lets a delegate Runnable complete at most once; later run calls do nothing.
 */
package ads.preload.interstitial

internal class OnceRunnable(
    private val delegate: Runnable
) : Runnable {
    private var hasRun = false
    override fun run() {
        if (!hasRun) {
            delegate.run()
            // The flag is set after the call, so a delegate that throws runs again next time.
            hasRun = true
        }
    }
}
