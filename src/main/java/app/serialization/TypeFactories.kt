/*
 * @JvmField exposes one shared SerializerRegistry as a plain static field.
 */
package app.serialization

@JvmField
val unsupportedFactory: SerializerRegistry = SerializerRegistry()
