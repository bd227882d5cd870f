/*
 * Handles the privacy options form closing. An error is reported to the result listener, and a
 * clean dismissal applies consent through ConsentUtils.applyConsent with the retry flag. The
 * shared AtomicBoolean flags let each outcome fire at most once.
 */
package ads.preload.interstitial

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import app.consent.ConsentResultListener
import java.util.concurrent.atomic.AtomicBoolean

internal class ConsentFormDismissListener(
    private val isConsentErrorCalled: AtomicBoolean,
    private val resultConsentForm: ConsentResultListener,
    private val isConsentSuccessCalled: AtomicBoolean,
    private val consentManager: ConsentUtils,
    private val activity: Activity,
    private val retryConsent: Boolean
) : ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            // getAndSet(false) lets the first caller through while the flag is true and clears it,
            // so a later error dismissal, or a flag that was already false, produces no callback.
            if (isConsentErrorCalled.getAndSet(false)) {
                resultConsentForm.onConsentError(formError)
            }
        } else {
            // The success flag works the same way, so applyConsent runs at most once even if the
            // form closes again.
            if (isConsentSuccessCalled.getAndSet(false)) {
                ConsentUtils.applyConsent(activity, resultConsentForm, retryConsent)
            }
        }
    }
}
