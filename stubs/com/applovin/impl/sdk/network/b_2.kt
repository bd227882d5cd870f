// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl.sdk.network

open class b_2 {
    companion object {
        @JvmStatic fun d(target: b_2) {}
        @JvmStatic fun e(target: b_2) {}
    }
}
