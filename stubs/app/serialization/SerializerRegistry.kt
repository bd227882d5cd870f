// Stand-in for a serialization library's (empty) serializers module.
package app.serialization

open class SerializerRegistry
