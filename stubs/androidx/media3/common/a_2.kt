// Stand-in for an obfuscated media3 internal (format).
package androidx.media3.common

open class a_2
