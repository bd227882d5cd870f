// Stand-in for an obfuscated Facebook app-events internal (anonymous id).
package com.facebook.appevents

import android.content.Context

open class h_2 { object a_2 { @JvmStatic fun a(context: Context): String? = null }
    constructor()
    constructor(context: Context) : this() }
