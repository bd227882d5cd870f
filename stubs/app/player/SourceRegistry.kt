// Stand-in for a media3 internal (media source event registry).
package app.player

import app.player.source.MediaSourceInfo

open class SourceRegistry {
    interface EventSink { fun onSessionAcquired(windowIndex: Int?, periodId: MediaSourceInfo.PeriodId?, state: Int) }
    @JvmField var eventSink: EventSink = object : EventSink { override fun onSessionAcquired(windowIndex: Int?, periodId: MediaSourceInfo.PeriodId?, state: Int) {} }
    open class EventForwarder(@JvmField val outer: SourceRegistry)
}
