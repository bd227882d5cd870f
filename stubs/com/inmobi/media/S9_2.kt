// Stand-in for an obfuscated InMobi internal.
package com.inmobi.media

open class S9_2 { companion object { @JvmStatic fun a(target: S9_2, message: String) {} } }
