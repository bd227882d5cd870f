/*
 * Assembles an AdImpression from one ImpressionDependency by running four mappers, each of which
 * copies a subset of the dependency's fields into the constructor of one implementation class. The
 * sessionCreator function object is the single entry point: it calls the session, ad-session,
 * tracker and OM-session mappers in that order and passes their results, together with the
 * original dependency, to AdImpression. Only the OM session receives the optional video view; the
 * other parts are built from the dependency alone, and several of them are handed the same
 * linkOpener, adCreative and impressionTracker references from it.
 */
package ad.session

import android.view.ViewGroup

class ImpressionFactory : SessionCreatorProvider {
    val impressionSessionMapper = ImpressionSessionMapper()
    val adSessionMapper = AdSessionMapper()
    val trackerMapper = TrackerMapper()
    val omSessionFactory = OmSessionFactory()

    /**
     * Implemented as an anonymous function object to satisfy SessionCreatorProvider; the mapper
     * fields are reused across calls, which works because none of them keeps state between
     * invocations, so every call constructs a new set of objects.
     */
    override val sessionCreator = object : (ImpressionDependency, ViewGroup?) -> AdImpression {
        override fun invoke(impressionDependency: ImpressionDependency, videoView: ViewGroup?): AdImpression {
            val session = impressionSessionMapper.invoke(impressionDependency)
            val adSession = adSessionMapper.invoke(impressionDependency)
            val tracker = trackerMapper.invoke(impressionDependency)
            // videoView may be null and is forwarded unchanged, so any handling of a missing view
            // belongs to OmSessionImpl.
            val omSession = omSessionFactory.invoke(impressionDependency, videoView)
            return AdImpression(impressionDependency, session, adSession, tracker, omSession)
        }
    }

    class ImpressionSessionMapper : (ImpressionDependency) -> ImpressionSessionImpl {
        override fun invoke(impressionDependency: ImpressionDependency): ImpressionSessionImpl {
            return with(impressionDependency) {
                ImpressionSessionImpl(
                    adCreative,
                    adSource,
                    eventListener,
                    adEventsFactory,
                    trackerFactory,
                    mediaType,
                    viewability,
                    impressionTracker,
                    linkOpener
                )
            }
        }
    }

    class TrackerMapper : (ImpressionDependency) -> TrackerImpl {
        override fun invoke(impressionDependency: ImpressionDependency): TrackerImpl {
            return with(impressionDependency) {
                TrackerImpl(adCreative, videoTimer, sessionTracker, linkOpener)
            }
        }
    }

    class AdSessionMapper : (ImpressionDependency) -> AdSessionImpl {
        override fun invoke(impressionDependency: ImpressionDependency): AdSessionImpl {
            return with(impressionDependency) {
                AdSessionImpl(
                    adCreative,
                    sessionId,
                    videoTimer,
                    linkOpener,
                    visibilityChecker,
                    adView,
                    playerCallback,
                    impressionTracker,
                    menuView
                )
            }
        }
    }

    /**
     * Unlike the other mappers this one takes a second argument, the optional video view, because
     * it is not part of ImpressionDependency.
     */
    class OmSessionFactory : (ImpressionDependency, ViewGroup?) -> OmSessionImpl {
        override fun invoke(impressionDependency: ImpressionDependency, videoView: ViewGroup?): OmSessionImpl {
            return with(impressionDependency) {
                OmSessionImpl(
                    adView,
                    adPlayer,
                    playerCallback,
                    videoView,
                    linkOpener,
                    visibilityChecker,
                    viewability
                )
            }
        }
    }
}
