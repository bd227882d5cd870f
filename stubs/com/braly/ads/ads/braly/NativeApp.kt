// Stand-in for the Braly ads SDK's cross-promoted app entry (read by Gson from Remote Config).
package com.braly.ads.ads.braly

class NativeApp {
    var packageName: String = ""
    var title: String? = null
    var description: String? = null
    var iconUrl: String? = null
    var coverUrl: String? = null
    var rate: Float = 0f
}
