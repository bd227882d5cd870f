// Stand-in for a media internal (event relay).
package tasks

import collect.ItemList
import source.Source

open class EventRelay {
    interface Listener { fun onEvents(events: ItemList, periodId: Source.PeriodId) }
    @JvmField var listener: Listener = object : Listener { override fun onEvents(events: ItemList, periodId: Source.PeriodId) {} }
}
