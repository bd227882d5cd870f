// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

open class a7_2 { open class a_2 { companion object { @JvmStatic fun b(handler: a_2, ad: a7_2, e: Exception) {} } } }
