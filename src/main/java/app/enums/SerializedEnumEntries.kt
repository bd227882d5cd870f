/*
 * Serialized form of EnumEntriesList: it stores only the array's element class and, on read,
 * rebuilds the list from that class's constants.
 */
package app.enums

import java.io.Serializable

class SerializedEnumEntries<E : Enum<E>>(
    entries: Array<E>
) : Serializable {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val enumType: Class<E> = entries.javaClass.componentType!! as Class<E>

    private fun readResolve(): Any {
        return EnumEntriesList(enumType.enumConstants)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
