// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl.adview

open class a_2 { companion object { @JvmStatic fun n(view: a_2, first: String, second: String) {} } }
