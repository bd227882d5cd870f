/*
 * Runs the consent step and then the splash ad load. start requests a UMP consent info update and
 * routes every outcome, errors included, into loading the "splash" placement, whose completion
 * callback runs onReady. Only the application context is kept, so the static instance holds no
 * activity.
 */
package startup

import ads.preload.interstitial.AdManager
import ads.preload.interstitial.ConsentStatusUpdateListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.consent.ConsentResultListener
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the ad layer once per process: asks UMP for consent first (a required form shows), then
 * loads the splash interstitial whatever the outcome.
 */
class StartupManager(context: Context) {
    private val context = context.applicationContext

    fun start(activity: Activity, onReady: Runnable) {
        val adManager = AdManager.getInstance(context)
        val loadSplash = Runnable { adManager.preloader.load(activity, "splash") { onReady.run() } }
        val consentResult = object : ConsentResultListener {
            override fun onConsentNotRequired() = loadSplash.run()
            override fun onConsentGranted(personalizedAds: Boolean) = loadSplash.run()
            override fun onNoConsent() = loadSplash.run()
            override fun onPartialConsent(purposeCount: Int, vendorCount: Int) = loadSplash.run()
            override fun onConsentError(error: FormError) = loadSplash.run()
        }
        // The request's failure lambda also goes through onConsentError, so a failed update still
        // ends in the splash load.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        consentInformation.requestConsentInfoUpdate(activity, params,
            ConsentStatusUpdateListener(consentInformation, consentResult, adManager.consentUtils, activity, true, AtomicBoolean(true), AtomicBoolean(true))
        ) { consentResult.onConsentError(it) }
    }

    companion object {
        /**
         * SuppressLint silences the lint warning about a Context in a static field; instances keep
         * only the application context taken above.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: StartupManager? = null
    }
}
