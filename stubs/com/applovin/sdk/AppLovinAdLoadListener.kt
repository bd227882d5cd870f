// Stand-in for the AppLovin load listener.
package com.applovin.sdk

interface AppLovinAdLoadListener
