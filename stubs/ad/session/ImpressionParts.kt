// Stand-in for ad SDK internals (the parts an impression is built from).
package ad.session

import android.view.ViewGroup

interface SessionCreatorProvider {
    val sessionCreator: (ImpressionDependency, ViewGroup?) -> AdImpression
}

class ImpressionSessionImpl(
    adCreative: Any?, adSource: Any?, eventListener: Any?, adEventsFactory: Any?, trackerFactory: Any?,
    mediaType: MediaType?, viewability: Any?, impressionTracker: Any?, linkOpener: Any?
)

class TrackerImpl(adCreative: Any?, videoTimer: Any?, sessionTracker: Any?, linkOpener: Any?)

class AdSessionImpl(
    adCreative: Any?, sessionId: Any?, videoTimer: Any?, linkOpener: Any?, visibilityChecker: Any?,
    adView: Any?, playerCallback: PlayerCallback?, impressionTracker: Any?, menuView: Any?
)

class OmSessionImpl(
    adView: Any?, adPlayer: AdPlayer, playerCallback: PlayerCallback?, videoView: ViewGroup?,
    linkOpener: Any?, visibilityChecker: Any?, viewability: Any?
)
