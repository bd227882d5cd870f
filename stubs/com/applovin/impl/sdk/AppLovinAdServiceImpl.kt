// Stand-in for an AppLovin internal (ad service).
package com.applovin.impl.sdk

import com.applovin.sdk.AppLovinAdLoadListener

open class AppLovinAdServiceImpl { companion object { @JvmStatic fun b(service: AppLovinAdServiceImpl, error: AppLovinError, listener: AppLovinAdLoadListener) {} } }
