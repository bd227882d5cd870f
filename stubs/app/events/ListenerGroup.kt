// Stand-in for a media3 internal (listener set).
package app.events

open class ListenerGroup {
    class Holder<T>(@JvmField val listener: T) {
        @JvmField var released = false
        @JvmField var needsFinishedEvent = false
        @JvmField val flags = HashSet<Int>()
    }
    fun interface Event<T> { fun invoke(listener: T) }
}
