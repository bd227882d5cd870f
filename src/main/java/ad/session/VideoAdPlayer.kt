/*
 * Extends AdPlayer with a nullable video player and an OM tracker.
 */
package ad.session

/** A video impression's player: its video player and its OM tracker. */
interface VideoAdPlayer : AdPlayer {
    val videoPlayer: VideoPlayer?
    val impressionTracker: ImpressionTracker.OmSdk
}
