/*
 * The plus extension merges without duplicates in first-seen order: a, b, a plus b, c gives a, b,
 * c. A LinkedHashSet receiver is returned as the same instance, and a null receiver with an empty
 * list returns null.
 */
package collections

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionUtilsTest {
    @Test
    fun plusMergesWithoutDuplicates() {
        val set = linkedSetOf("a")
        assertSame(set, set.plus(listOf("b")))
        assertEquals(listOf("a", "b", "c"), listOf("a", "b", "a").plus(listOf("b", "c"))!!.toList())
        val none: Collection<String>? = null
        assertSame(none, none.plus(emptyList()))
    }
}
