/*
 * Wraps an enum's values in an EnumEntriesList and checks that it searches by element and that
 * Java serialization reads back an EnumEntriesList equal to a plain list of the same constants.
 */
package app.enums

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EnumEntriesTest {
    enum class Kind { A, B, C }

    @Test
    fun entriesSurviveSerialization() {
        val entries = EnumEntriesList(Kind.values())
        assertEquals(1, entries.indexOf(Kind.B))
        assertFalse(EnumEntriesList(arrayOf(Kind.A)).contains(Kind.C))
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(entries) }.toByteArray()
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).readObject()
        assertTrue(back is EnumEntriesList<*>)
        // Compared with a plain List, so equality follows List rules: same elements in the same
        // order.
        assertEquals(listOf(Kind.A, Kind.B, Kind.C), back)
    }
}
