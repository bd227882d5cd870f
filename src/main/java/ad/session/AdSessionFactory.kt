/*
 * Builds the parts of a measurement session from a media type: a configuration of creative type
 * and owner, a context wrapping either an HTML web view or a native script with verification
 * resources, and media events for a native-owned session. The configuration and context builders
 * log IllegalArgumentException and return null instead of throwing. createMediaEvents throws
 * IllegalStateException for sessions it cannot serve. OMSessionHolder keeps a session together
 * with its event objects.
 */
package ad.session

import checks.OmPreconditions
import measurement.Partner
import java.net.URL

object AdSessionFactory {

    /**
     * The checks run in this order: media events owned natively, session not started,
     * checkNotFinished, no existing media events. The new OmEvents is stored on the session's
     * publisher, so a second call for the same session throws.
     */
    fun createMediaEvents(mediaType: MediaType, session: OmAdSessionImpl): OmEvents? {
        // HTML sessions get no media events
        if (mediaType == MediaType.HTML) {
            return null
        }
        if (OmOwner.NATIVE != session.configuration.mediaEventsOwner) {
            throw IllegalStateException("Cannot create MediaEvents for JavaScript AdSession")
        }
        if (session.isStarted) {
            throw IllegalStateException("AdSession is started")
        }
        OmPreconditions.checkNotFinished(session)
        val statePublisher = session.publisher
        if (statePublisher.mediaEvents != null) {
            throw IllegalStateException("MediaEvents already exists for AdSession")
        }
        val mediaEvents = OmEvents(session, 1)
        statePublisher.mediaEvents = mediaEvents
        return mediaEvents
    }

    /**
     * HTML (ordinal 1) maps to HTML_DISPLAY with owner NONE and every other code to NATIVE; an
     * IllegalArgumentException from create is logged and yields null.
     */
    fun buildAdSessionVideoConfig(mediaType: MediaType): OmSessionConfiguration? =
        try {
            // Branches match MediaType ordinals, so reordering that enum changes the mapping;
            // ordinals 0 and 4 both give NATIVE_DISPLAY.
            val creativeType = when (mediaType.ordinal) {
                0, 4 -> OmCreativeType.NATIVE_DISPLAY
                1 -> OmCreativeType.HTML_DISPLAY
                2 -> OmCreativeType.VIDEO
                3 -> OmCreativeType.AUDIO
                else -> throw NoWhenBranchMatchedException()
            }
            val owner = when (mediaType.ordinal) {
                0, 2, 3, 4 -> OmOwner.NATIVE
                1 -> OmOwner.NONE
                else -> throw NoWhenBranchMatchedException()
            }
            // An ordinal outside 0 to 4 throws NoWhenBranchMatchedException, which this catch does
            // not handle.
            OmSessionConfiguration.create(creativeType, owner)
        } catch (e: IllegalArgumentException) {
            OmLogger.e("buildAdSessionVideoConfig error: $e")
            null
        }

    fun buildAdSessionContext(
        partner: Partner?,
        mediaType: MediaType,
        webView: BaseWebView?,
        script: String?,
        resources: List<OmVerificationResource>,
        verifications: List<VerificationInfo>,
        verificationEnabled: Boolean,
    ): OmSessionContext? {
        var context: OmSessionContext? = null
        // HTML wraps the web view in an HTML context; other types need a script and verification
        // resources. A null partner or script is logged and gives null.
        if (mediaType == MediaType.HTML) {
            try {
                OmPreconditions.checkNotNull(partner, "Partner is null")
                context = OmSessionContext(partner, webView, null, null, OmContextType.HTML)
            } catch (e: IllegalArgumentException) {
                OmLogger.e("buildHtmlContext error: $e")
            }
        } else {
            try {
                // Built before the checks. Its own failures are caught inside
                // buildVerificationResources, so this catch only sees failures from the checks or
                // the constructor.
                val allResources = buildVerificationResources(resources, verifications, verificationEnabled)
                OmPreconditions.checkNotNull(partner, "Partner is null")
                OmPreconditions.checkNotNull(script, "OM SDK JS script content is null")
                context = OmSessionContext(partner, null, script, allResources, OmContextType.NATIVE)
            } catch (e: IllegalArgumentException) {
                OmLogger.e("buildNativeContext error: $e")
            }
        }
        return context
    }

    /**
     * Returns the built verification resources first, then the passed resources. For example, two
     * valid verifications and one resource give three entries in that order.
     */
    fun buildVerificationResources(
        resources: List<OmVerificationResource>,
        verifications: List<VerificationInfo>,
        verificationEnabled: Boolean,
    ): ArrayList<OmVerificationResource> {
        val result = ArrayList<OmVerificationResource>()
        if (verificationEnabled) {
            // The whole map shares one try, so a single bad entry discards every built
            // verification and only the passed resources remain.
            val built: List<OmVerificationResource> = try {
                verifications.map { verification ->
                    val url = try {
                        URL(verification.url)
                    } catch (e: Exception) {
                        OmLogger.e("buildVerificationResources invalid url: $e")
                        null
                    }
                    val vendorKey = verification.vendorKey
                    val parameters = verification.parameters
                    OmPreconditions.checkNotNullOrEmpty(vendorKey, "VendorKey is null or empty")
                    OmPreconditions.checkNotNull(url, "ResourceURL is null")
                    OmPreconditions.checkNotNullOrEmpty(parameters, "VerificationParameters is null or empty")
                    OmVerificationResource(vendorKey, url, parameters)
                }
            } catch (e: Exception) {
                OmLogger.e("buildVerificationResources error: $e")
                emptyList()
            }
            result.addAll(built)
        }
        // Passed resources are added whether or not verification is enabled.
        result.addAll(resources)
        return result
    }

    /**
     * Mutable holder for a session and its ad and media events, all null until assigned.
     */
    data class OMSessionHolder(
        var omSession: OmAdSessionImpl? = null,
        var omAdEvents: OmEvents? = null,
        var mediaEvents: OmEvents? = null,
    )
}
