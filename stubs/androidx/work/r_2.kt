// Stand-in for an obfuscated WorkManager internal (logger).
package androidx.work

open class r_2 {
    open fun a(tag: String, message: String) { android.util.Log.d(tag, message) }
    companion object { @JvmStatic fun d(): r_2 = r_2() }
}
