// Stand-in for an obfuscated emoji2 internal (font request metadata loader).
package androidx.emoji2.text

import java.util.concurrent.Executor

open class g_2 {
    open class b_2 {
        @JvmField val d = Any()
        @JvmField var f: Executor? = null
        open fun c() {}
        open fun a(callback: e_2) {}
    }
}
