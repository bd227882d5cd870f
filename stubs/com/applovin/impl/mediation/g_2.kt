// Stand-in for an obfuscated AppLovin internal.
package com.applovin.impl.mediation

import android.app.Activity
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters

open class g_2 {
    companion object {
        @JvmStatic fun l(target: g_2) {}
        @JvmStatic fun d(target: g_2, name: String, runnable: Runnable) {}
        @JvmStatic fun p(target: g_2, parameters: MaxAdapterResponseParameters, activity: Activity) {}
    }
}
