/*
 * Player states passed to OmSdk.notifyPlayerStateChange.
 */
package ad.session

/** Player state reported to OM as "playerStateChange". */
enum class PlayerStateTrack {
    MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN
}
