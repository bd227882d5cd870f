package app.enums

import java.io.Serializable

import kotlin.jvm.internal.k_2

class SerializedEnumEntries<E : Enum<E>>(
    entries: Array<E>
) : Serializable {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val enumType: Class<E> = entries.javaClass.componentType!! as Class<E>

    /**
     * On read, rebuilds the entries from the enum class's current constants.
     */
    private fun readResolve(): Any {
        return k_2.p(enumType.enumConstants as Array<Enum<*>>)
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
