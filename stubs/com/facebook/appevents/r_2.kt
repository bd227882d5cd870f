// Stand-in for an obfuscated Facebook app-events internal (user data store).
package com.facebook.appevents

import android.content.SharedPreferences
import java.util.concurrent.atomic.AtomicBoolean

open class r_2 {
    interface Init { fun b() }
    companion object {
        @JvmField val d = AtomicBoolean(false)
        @JvmField var a: Init = object : Init { override fun b() {} }
        @JvmStatic lateinit var c: SharedPreferences
    }
}
