// Stand-in for a media internal (DRM event listener).
package app.drm

interface DrmEventListener {
    fun onDrmEvent(windowIndex: Int, mediaPeriodId: Any?)
    open class EventDispatcher(@JvmField val windowIndex: Int, @JvmField val mediaPeriodId: Any?)
}
