// Stand-in for AppLovin MAX ad placer.
package com.applovin.mediation.nativeAds.adPlacer

open class MaxAdPlacer {
    companion object {
        @JvmStatic fun b(placer: MaxAdPlacer, index: Int, positions: Collection<Int>) {}
        @JvmStatic fun c(placer: MaxAdPlacer) {}
    }
}
