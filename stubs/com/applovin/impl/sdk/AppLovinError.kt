// Stand-in for an AppLovin internal (error).
package com.applovin.impl.sdk

open class AppLovinError
