// Stand-in for an obfuscated Facebook app-events internal.
package com.facebook.appevents

open class f_2 { companion object { @JvmField val a: String = "f_2"; @JvmStatic fun d(logger: l_2) {} } }
