// Stand-in for a Kotlin charsets holder.
package app.text

object TextCharsets { @JvmField val DEFAULT_CHARSET = Charsets.UTF_8 }
