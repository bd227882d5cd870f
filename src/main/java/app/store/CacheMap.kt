/*
 * Keyed store of elements, backed by either an insertion-ordered map or a concurrent map chosen
 * once at construction.
 */
package app.store

import elements.Element
import elements.ElementMap

import java.util.AbstractMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

internal class CacheMap(mode: Int) {
    @JvmField
    val map: AbstractMap<String, Element>

    init {
        // Mode 1 keeps insertion order; any other mode gives a thread-safe map.
        map = if (mode != 1) ConcurrentHashMap() else LinkedHashMap()
    }

    fun snapshot(): ElementMap {
        return ElementMap(map)
    }

    /**
     * Replaces any element already stored under the same key and returns the old one, or null when
     * there was none.
     */
    fun put(key: String, element: Element): Element? {
        return map.put(key, element)
    }
}
