/*
 * Ignores the given serializer list and always returns the serializer property, which is null.
 */
package app.serialization

import functions.ValueCallback
import serial.Serializer

class ConstantSerializerFunction : ValueCallback<List<Serializer<*>>, Serializer<Any?>?> {
    val serializer: Serializer<Any?>? = null

    override fun invoke(p1: List<Serializer<*>>): Serializer<Any?>? = serializer
}
