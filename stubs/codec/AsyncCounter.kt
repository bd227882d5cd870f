// Stand-in for a media internal (async counter).
package codec

open class AsyncCounter {
    @JvmField val lock = Any()
    @JvmField var shutDown = false
    @JvmField var pendingCount = 0L
    @JvmField var pendingException: IllegalStateException? = null
    open fun flush() {}
}
