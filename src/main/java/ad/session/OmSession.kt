/*
 * Wraps a session holder for the tracker. signal logs a message and hands back the holder's media
 * events when enabled, the quartile flags record what was already sent, and close finishes the
 * held session.
 */
package ad.session

import logging.SessionLog

/**
 * An open OM session of the tracker: its session, ad events and media events, whether tracking is
 * enabled, and which quartiles were sent.
 */
class OmSession(val holder: AdSessionFactory.OMSessionHolder, val isEnabled: Boolean) {
    var firstQuartileSent = false
    var midpointSent = false
    var thirdQuartileSent = false
    var completed = false

    /** The media events to send a signal to, or null while tracking is disabled. */
    fun signal(message: String): OmEvents? {
        if (!isEnabled) {
            return null
        }
        SessionLog.debug(OmSessionTag.TAG, message)
        return holder.mediaEvents
    }

    fun close() {
        // Does nothing when the holder has no session.
        holder.omSession?.finish()
    }
}
