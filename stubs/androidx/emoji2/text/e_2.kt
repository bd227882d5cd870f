// Stand-in for an obfuscated emoji2 internal (metadata load callback).
package androidx.emoji2.text

import java.util.concurrent.ThreadPoolExecutor

open class e_2(@JvmField val callback: d_2.i_2, @JvmField val executor: ThreadPoolExecutor)
