// Stand-in for an obfuscated media3-ui internal.
package androidx.media3.ui

open class c_2 { open fun o() {} }
