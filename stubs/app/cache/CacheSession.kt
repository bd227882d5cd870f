// Stand-in for an SDK internal (disk cache session).
package app.cache

import java.io.Closeable

open class CacheSession {
    class EntryState(size: Int) { @JvmField val flags = BooleanArray(size); @JvmField var invalidated = false }
    @JvmField val lock = Any()
    @JvmField var active = true
    @JvmField val entryState = EntryState(0)
    @JvmField var closeable: Closeable? = null
}
