// Stand-in for a media internal (DRM session manager).
package app.drm

import android.os.Looper

open class DrmSessionProvider {
    @JvmField var prepareCount = 0
    @JvmField var playbackLooper: Looper? = null
    @JvmField val preacquiredSessions = HashSet<PreacquiredSession>()
    open fun acquireSession(looper: Looper, eventDispatcher: DrmEventListener.EventDispatcher?, format: androidx.media3.common.a_2?, shouldReleasePreacquiredSessionsBeforeRetrying: Boolean): Any? = null
    open class PreacquiredSession(@JvmField val outer: DrmSessionProvider, @JvmField val eventDispatcher: DrmEventListener.EventDispatcher?) {
        @JvmField var isReleased = false
        @JvmField var session: Any? = null
    }
}
