// Stand-in for the AppLovin full-screen ad activity.
package com.applovin.adview

open class AppLovinFullscreenActivity : android.app.Activity() { companion object { @JvmStatic fun a(activity: AppLovinFullscreenActivity) {} } }
