// Stand-in for an ad SDK full-screen ad fragment (countdown, close).
package ads.preload.interstitial

open class FullScreenAdFragment : androidx.fragment.app.Fragment() {
    @JvmField var timerStarted = false
    open fun startCountdown() { timerStarted = true }
    open fun close() {}
    companion object
}
