// Stand-in for an obfuscated media3-ui internal.
package androidx.media3.ui

open class b_2 { open fun f(animate: Boolean) {} }
