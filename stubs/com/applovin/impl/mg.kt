// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

import android.view.View

open class mg {
    companion object {
        @JvmStatic fun b(manager: mg, view: View, items: List<*>) {}
        @JvmStatic fun c(manager: mg, name: String, runnable: Runnable) {}
    }
}
