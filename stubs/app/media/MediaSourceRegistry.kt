// Stand-in for a media3 internal (media source event registry).
package app.media

import app.media.source.MediaSourceInfo

open class MediaSourceRegistry {
    interface EventSink { fun onSessionAcquired(windowIndex: Int?, periodId: MediaSourceInfo.PeriodId?, state: Int) }
    @JvmField var eventSink: EventSink = object : EventSink { override fun onSessionAcquired(windowIndex: Int?, periodId: MediaSourceInfo.PeriodId?, state: Int) {} }
    open class EventForwarder(@JvmField val outer: MediaSourceRegistry)
}
