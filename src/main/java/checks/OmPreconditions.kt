/*
 * Guards for OM ad session helpers: each throws at once, IllegalStateException for a finished
 * session and IllegalArgumentException with the caller's message for bad arguments.
 */
package checks

import ad.session.OmAdSessionImpl

/** Argument and state checks of the OM session helpers. */
object OmPreconditions {
    fun checkNotFinished(session: OmAdSessionImpl) {
        if (session.isFinished) {
            throw IllegalStateException("AdSession is finished")
        }
    }

    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            throw IllegalArgumentException(message)
        }
    }

    fun checkNotNullOrEmpty(value: String?, message: String) {
        // Both null and the empty string fail here.
        if (value.isNullOrEmpty()) {
            throw IllegalArgumentException(message)
        }
    }
}
