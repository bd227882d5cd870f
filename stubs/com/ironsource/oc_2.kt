// Stand-in for an obfuscated ironSource internal.
package com.ironsource

open class oc_2 { companion object { @JvmStatic fun H(target: oc_2, index: Int, value: String) {}
    @JvmStatic fun L(target: oc_2) {} } }
