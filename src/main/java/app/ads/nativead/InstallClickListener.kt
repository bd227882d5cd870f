/*
 * Click handler for the ad's install button: it logs an install-click event, then launches the app
 * if it can be launched, or else opens its store page.
 */
package app.ads.nativead

import app.analytics.logEvent as track
import android.view.View
import com.braly.ads.NativeAdView
import com.braly.ads.ads.braly.NativeApp

class InstallClickListener(
    val adView: NativeAdView,
    val controller: NativeAdController,
    val app: NativeApp
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adView.getContext().track("click_button_install_native_app")
        NativeAdController.openOrInstall(adView, app)
    }
}
