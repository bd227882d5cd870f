// Stand-in for the AppLovin reward listener.
package com.applovin.sdk

interface AppLovinAdRewardListener
