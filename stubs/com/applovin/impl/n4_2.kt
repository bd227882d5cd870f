// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl

import android.app.Activity

open class n4_2 { companion object { @JvmStatic fun b(handler: n4_2, view: j4_2, activity: Activity) {} } }
