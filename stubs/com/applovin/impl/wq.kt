// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

open class wq { open class a_2 { companion object { @JvmStatic fun f(handler: a_2, format: f9_2, state: q5_2) {} } } }
