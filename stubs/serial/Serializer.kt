// Stand-in for a serialization library's serializer type.
package serial

interface Serializer<T>
