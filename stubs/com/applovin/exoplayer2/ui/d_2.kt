// Stand-in for an obfuscated AppLovin internal.
package com.applovin.exoplayer2.ui

open class d_2 {
    open fun a() {}
    companion object { @JvmStatic fun u(target: d_2) {} }
}
