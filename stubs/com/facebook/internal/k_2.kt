// Stand-in for an obfuscated Facebook internal.
package com.facebook.internal

open class k_2 { companion object { @JvmStatic fun g(target: k_2) {} } }
