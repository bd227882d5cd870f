/*
 * Holds a replaceable player and a rewarded completion count; playVideo does nothing while player
 * is null.
 */
package ad.session

/** The video part of an ad view, as the JS bridge drives it. */
open class VideoProtocol(var player: VideoPlayer?) {
    var rewardedCompletionCount = 0

    open fun playVideo() {
        player?.play()
    }
}
