// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener

open class gc_2 { companion object { @JvmStatic fun v(listener: AppLovinAdRewardListener, ad: AppLovinAd, map: MutableMap<String, String>) {} } }
