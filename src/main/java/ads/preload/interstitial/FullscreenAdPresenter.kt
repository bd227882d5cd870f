/*
 * Presents an ad that counts as already loaded by opening a fullscreen native activity, then
 * reports dismissal back through the default EventBus. load hands the object straight back, while
 * show stores the callback, registers for events and launches the activity with placement and mode
 * extras. When a dismiss event arrives on the main thread, the stored callback hears about it once
 * and the object unregisters. show must therefore run before a dismissal can be delivered to the
 * caller.
 */
package ads.preload.interstitial

import fullscreen.AdLoadCallback
import fullscreen.AdShowCallback
import fullscreen.LoadedAd
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.braly.ads.ads.FullscreenNativeActivity
import com.braly.ads.ads.utility.OnFullScreenAdDismiss
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class FullscreenAdPresenter(
    private val context: Context,
    private val placementKey: String?
) : LoadedAd {
    private var callback: AdShowCallback? = null
    private val mode: String? = null

    /**
     * Already loaded, so it hands itself straight to the load callback instead of loading again.
     */
    override fun load(activity: Activity, retry: AdLoadCallback): LoadedAd {
        retry.onLoaded(this)
        return this
    }

    override fun show(activity: Activity, callback: AdShowCallback) {
        this.callback = callback
        EventBus.getDefault().register(this)
        val fragmentActivity = activity as FragmentActivity
        // Without an explicit mode the fullscreen screen is opened in the interstitial mode
        val launchMode = mode ?: "after_showing_interstitial"
        val bundle = Bundle()
        bundle.putString("BUNDLE_PLACEMENT_KEY", placementKey)
        bundle.putString("BUNDLE_MODE_KEY", launchMode)
        val intent = Intent(activity, FullscreenNativeActivity::class.java)
        intent.putExtras(bundle)
        fragmentActivity.startActivity(intent)
        // Passing zero for both animations turns off the transition, so the ad screen appears
        // instantly.
        fragmentActivity.overridePendingTransition(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(onFullScreenAdDismiss: OnFullScreenAdDismiss?) {
        // A null event is ignored, which keeps the callback and registration in place until a real
        // dismissal arrives.
        if (onFullScreenAdDismiss != null) {
            callback?.onDismissed(FullScreenAdType.ADMOB)
            callback = null
            EventBus.getDefault().unregister(this)
        }
    }
}
