/*
 * Precondition helpers that throw instead of returning: IllegalStateException for session and
 * state checks, and IllegalArgumentException for null values.
 */
package util

import ad.session.OmAdSessionImpl

/** State checks of the OM tracker and the player code. */
object Checks {
    @JvmStatic
    fun checkSession(session: OmAdSessionImpl) {
        if (!session.isStarted) {
            throw IllegalStateException("AdSession is not started")
        }
        // A started session still fails here if it is already finished, because the finished check
        // runs next.
        checkSessionForEvents(session)
    }

    @JvmStatic
    fun checkSessionForEvents(session: OmAdSessionImpl) {
        if (session.isFinished) {
            throw IllegalStateException("AdSession is finished")
        }
    }

    @JvmStatic
    fun ensureNotNull(value: Any?, message: String) {
        if (value == null) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) {
            throw IllegalStateException()
        }
    }
}
