// Stand-in for an obfuscated Facebook internal (attribution identifiers).
package com.facebook.internal

import android.content.Context

open class a_2 {
    open fun a(): String? = null
    object a_3 { @JvmStatic fun a(context: Context): a_2? = null }
    @JvmField var e: Boolean = false
}
