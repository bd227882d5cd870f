/*
 * Wraps an array of enum constants as a read-only list whose lookups assume each constant sits at
 * the index equal to its ordinal. Serialization swaps in SerializedEnumEntries, so only the enum
 * class is written.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>> (
    @JvmField val entries: Array<T>
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    override operator fun contains(element: T): Boolean {
        // An ordinal past the array end gives null from getOrNull, so the result is false, not an
        // exception.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        // Each constant is stored once, so its first index is also its last.
        return indexOf(element)
    }

    // Serialized as the enum class only; the entries are rebuilt on read.
    private fun writeReplace(): Any = SerializedEnumEntries(entries)
}
