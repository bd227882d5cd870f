// Stand-in for a media internal (event dispatcher).
package tasks

import source.Source

/**
 * The default handler ignores every error it gets.
 */
open class EventDispatcher {
    interface Handler { fun onError(windowIndex: Int, periodId: Source.PeriodId, error: Exception) }
    @JvmField var handler: Handler = object : Handler { override fun onError(windowIndex: Int, periodId: Source.PeriodId, error: Exception) {} }
    open class Forwarder(@JvmField val outer: EventDispatcher)
}
