/*
 * Static wrappers over android.util.Log at debug, warn, error and info levels, plus a holder that
 * wraps an object's string form as an id.
 */
package logging

import android.util.Log

/** Log of the ad SDK pieces (ad.session). */
object SessionLog {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    /** A WorkManager work-spec id, as the dispatchers' work branches name it. */
    class Id(@JvmField val workSpecId: String)

    @JvmStatic
    fun idOf(spec: Any?): Id = Id(spec.toString())
}
