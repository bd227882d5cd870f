/*
 * Like the retry task, applies consent only when the shared AtomicBoolean is still true and clears
 * it atomically. If both tasks share one flag, consent is applied at most once, by whichever runs
 * first.
 */
package ads.preload.interstitial

import android.app.Activity
import app.consent.ConsentResultListener
import java.util.concurrent.atomic.AtomicBoolean

class ConsentFormShowTask(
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
