/*
 * CacheMap with argument 1 keeps keys in insertion order, and put returns the replaced value as
 * Map.put does. Re-putting "b" keeps it ahead of "a", so the snapshot reads b, a. With 0 the
 * backing map is a ConcurrentHashMap.
 */
package app.store

import elements.Element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ConcurrentHashMap

class CacheMapTest {
    private class E : Element()

    @Test
    fun orderedModeKeepsInsertionOrderAndPutReturnsPrevious() {
        val cache = CacheMap(1)
        val first = E()
        assertNull(cache.put("b", first))
        cache.put("a", E())
        assertSame(first, cache.put("b", E()))
        assertEquals(listOf("b", "a"), cache.snapshot().keys.toList())
        assertTrue(CacheMap(0).map is ConcurrentHashMap)
    }
}
