// Stand-in for an obfuscated ProfileInstaller internal.
package androidx.profileinstaller

open class b_2 {
    open class b_3 { open fun b(code: Int, data: Any?) {} }
    @JvmField var b: b_3 = b_3()
}
