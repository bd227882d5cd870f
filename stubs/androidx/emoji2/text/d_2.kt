// Stand-in for an obfuscated emoji2 internal (load callback).
package androidx.emoji2.text

open class d_2 { open class i_2 { open fun a(throwable: Throwable) {} } }
