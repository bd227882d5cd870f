// Stand-in for a renamed Braly ads internal: the native ad loader's callback.
package adloader

import adsource.NativeAdSource

class NativeAdLoader {
    interface NativeAdLoadCallback {
        fun onLoaded(source: NativeAdSource)
        fun onFailed()
    }
}
