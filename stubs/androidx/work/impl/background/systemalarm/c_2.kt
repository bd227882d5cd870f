// Stand-in for an obfuscated WorkManager internal.
package androidx.work.impl.background.systemalarm

open class c_2 {
    companion object {
        @JvmStatic fun b(target: c_2) {}
        @JvmStatic fun c(target: c_2) {}
    }
}
