// Stand-in for a media internal (video event listener).
package app.video

import app.tasks.MediaSourceEvent

interface VideoEventListener {
    fun onEnabled(event: MediaSourceEvent?)
    open class EventDispatcher(@JvmField val listener: VideoEventListener)
}
