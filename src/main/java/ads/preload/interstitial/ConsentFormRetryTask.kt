/*
 * Calls ConsentUtils.applyConsent with the stored activity, listener and personalizedAds flag, but
 * only if the shared flag is still set. It clears the flag at the same moment, so whichever task
 * sharing it runs first is the only one that applies consent.
 */
package ads.preload.interstitial

import android.app.Activity
import app.consent.ConsentResultListener
import java.util.concurrent.atomic.AtomicBoolean

class ConsentFormRetryTask(
    val isConsentSuccessCalled: AtomicBoolean,
    val consentHelper: ConsentUtils,
    val activity: Activity,
    val resultConsentForm: ConsentResultListener,
    val personalizedAds: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isConsentSuccessCalled.getAndSet(false)) {
            ConsentUtils.applyConsent(activity, resultConsentForm, personalizedAds)
        }
    }
}
