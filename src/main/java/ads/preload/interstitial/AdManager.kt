package ads.preload.interstitial

import ads.AdsCore
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.braly.ads.NativeAdView
import statistics.AdStatistics

/**
 * The app's ad facade: screens load and show interstitial, native and rewarded ads through the one
 * shared instance.
 */
class AdManager(context: Context) {
    val preloader = AdListenerHolder()

    val rewardLoader: Lazy<AdListenerHolder> = lazy { AdListenerHolder() }

    val isRewardReady: Boolean
        get() = rewardLoader.isInitialized() && rewardLoader.value.isLoaded("reward")

    fun isPlacementEnabled(key: String): Boolean = key.isNotEmpty()

    fun resume(activity: Activity) {
        AdsCore.getInstance(activity).appOpenAdLoader.paused = false
    }

    fun isPreloaded(key: String): Boolean = preloader.isLoaded(key)

    fun showNativeAd(fragment: Fragment, view: NativeAdView, key: String) {
        view.visibility = if (preloader.consume(key)) View.VISIBLE else View.GONE
    }

    fun showFallbackNative(activity: Activity, layout: ViewGroup, key: String, listener: AdListenerHolder.Listener?) {
        layout.visibility = View.VISIBLE
    }

    fun loader(): AdManager = this

    fun showAd(activity: Activity, key: String, loadNext: Boolean, listener: AdListenerHolder.Listener) {
        if (!preloader.consume(key)) {
            listener.onAdFailed("No ad loaded for $key")
            return
        }
        if (loadNext) preloader.load(activity, key) {}
        listener.onAdDismissed(AdStatistics.instance!!)
    }

    fun loadThenShow(activity: Activity, key: String, loadNext: Boolean, listener: AdListenerHolder.Listener) {
        preloader.load(activity, key) { showAd(activity, key, loadNext, listener) }
    }

    fun showReward(activity: Activity, listener: AdListenerHolder.Listener) {
        if (rewardLoader.value.consume("reward")) listener.onAdDismissed(AdStatistics.instance!!)
        else listener.onAdFailed("No rewarded ad loaded")
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: AdManager? = null

        @JvmStatic
        fun getInstance(context: Context): AdManager {
            if (instance == null) instance = AdManager(context)
            return instance!!
        }

        @JvmStatic
        fun hasLoadedAd(activity: Activity, key: String): Boolean = getInstance(activity).isPreloaded(key)
    }

    fun loadBanner(activity: Activity, view: ViewGroup, key: String, listener: AdListenerHolder.Listener?) {
        view.visibility = if (isPlacementEnabled(key)) View.VISIBLE else View.GONE
    }
}
