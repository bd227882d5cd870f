/*
 * Applies an optional template to a native ad view, then shows the placement's ad through
 * AdManager. When no ad is ready, it loads one first.
 */
package app.ads

import ads.preload.interstitial.AdManager
import android.app.Activity
import android.os.Handler
import androidx.fragment.app.Fragment
import com.braly.ads.NativeAdView

/**
 * Shows a placement's native ad in a view with the given template: at once when one is ready,
 * otherwise after a load, posted on the screen's handler so that a page change can drop it.
 */
object NativeAdLoader {
    fun load(activity: Activity, fragment: Fragment, handler: Handler, view: NativeAdView, key: String, layoutRes: Int?) {
        // A null layoutRes keeps the view's current template.
        if (layoutRes != null) view.setAdmobTemplateType(layoutRes)
        val manager = AdManager.getInstance(activity)
        if (manager.isAdReady(key)) {
            manager.showNativeAd(fragment, view, key)
        } else {
            // After a successful load, the show is posted to the handler and skipped if the
            // fragment has lost its activity by then; a failed load shows nothing.
            manager.nativeAdLoader.load(activity, key) { loaded ->
                if (loaded) handler.post { if (fragment.activity != null) manager.showNativeAd(fragment, view, key) }
            }
        }
    }
}
