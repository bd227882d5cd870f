// Stand-in for an obfuscated ProfileInstaller internal.
package androidx.profileinstaller

open class c_2 { open class c_3 { open fun b(code: Int, data: Any?) {} } }
