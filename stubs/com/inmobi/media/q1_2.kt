// Stand-in for an obfuscated InMobi internal.
package com.inmobi.media

open class q1_2 { companion object { @JvmStatic fun a(target: q1_2, value: S9_2, code: Int) {}
    @JvmStatic fun g(target: q1_2) {} } }
