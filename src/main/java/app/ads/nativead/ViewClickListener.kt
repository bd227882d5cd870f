/*
 * Click handler for the whole ad view: it logs its own click event, then opens or installs the app
 * exactly as the install button does.
 */
package app.ads.nativead

import app.analytics.logEvent as track
import android.view.View
import com.braly.ads.NativeAdView
import com.braly.ads.ads.braly.NativeApp

class ViewClickListener(
    val adView: NativeAdView,
    val controller: NativeAdController,
    val app: NativeApp
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adView.getContext().track("click_view_native_app")
        NativeAdController.openOrInstall(adView, app)
    }
}
