/*
 * Collects what one impression needs. Only the player is required at construction; every other
 * collaborator starts null and is set afterwards, mostly as untyped Any values that users must
 * cast.
 */
package ad.session

/** What an impression is built from: its player, creative and the session parts' collaborators. */
class ImpressionDependency(val adPlayer: AdPlayer) {
    var adCreative: Any? = null
    var adSource: Any? = null
    var eventListener: Any? = null
    var adEventsFactory: Any? = null
    var trackerFactory: Any? = null
    var mediaType: MediaType? = null
    var viewability: Any? = null
    var impressionTracker: Any? = null
    var linkOpener: Any? = null
    var videoTimer: Any? = null
    var sessionTracker: Any? = null
    var sessionId: String? = null
    var visibilityChecker: Any? = null
    var adView: Any? = null
    var playerCallback: PlayerCallback? = null
    var menuView: Any? = null
}
