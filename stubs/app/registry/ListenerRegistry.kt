// Stand-in for an SDK internal (listener registry).
package app.registry

open class ListenerRegistry {
    interface Callback { fun onUnsubscribed(key: Any?) }
    @JvmField val subscriptions = ArrayList<Subscription>()
    open class Subscription(@JvmField val outer: ListenerRegistry, @JvmField val key: Any?, @JvmField val callback: Callback?) { @JvmField var released = false }
}
