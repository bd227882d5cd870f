// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl.sdk

open class k_2 { companion object { @JvmStatic fun b(target: k_2) {} } }
