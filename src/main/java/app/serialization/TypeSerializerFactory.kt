package app.serialization

import serial.Serializer

/**
 * Factory for serializers of type arguments.
 */
abstract class TypeSerializerFactory {
    /**
     * Returns a serializer for the given type argument serializers.
     * @param typeArgumentsSerializers [Serializer]s for type arguments.
     */
    abstract fun createSerializer(typeArgumentsSerializers: List<Serializer<*>>): Serializer<*>?

    /**
     * Factory that always fails with a [NullPointerException].
     */
    class UnsupportedTypeFactory : TypeSerializerFactory() {
        // Ignores the argument list and never returns, so callers must handle the exception; the
        // nullable result type is never used here.
        override fun createSerializer(typeArgumentsSerializers: List<Serializer<*>>): Serializer<*>? {
            throw NullPointerException()
        }
    }

    /**
     * Factory that always returns `null`.
     */
    class NullTypeFactory : TypeSerializerFactory() {
        /**
         * Returns null for every argument list, including an empty one.
         */
        override fun createSerializer(typeArgumentsSerializers: List<Serializer<*>>): Serializer<*>? = null

        // All instances are equal to each other.
        override fun equals(other: Any?): Boolean = other is NullTypeFactory

        // The same for all instances, as equals holds for all of them.
        override fun hashCode(): Int = NullTypeFactory::class.java.hashCode()
    }
}
