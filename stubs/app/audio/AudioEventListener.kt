// Stand-in for a media internal (audio event listener).
package app.audio

import app.tasks.MediaSourceEvent

interface AudioEventListener {
    fun onEnabled(event: MediaSourceEvent?)
    open class EventDispatcher(@JvmField val listener: AudioEventListener)
}
