/*
 * Runs after the consent info update succeeds. When showConsentForm is set, it records that the
 * consent message was shown and tells the result listener a form is requested. It then opens the
 * privacy options form, whose dismissal is handled by ConsentFormDismissListener. When
 * showConsentForm is false, nothing happens.
 */
package ads.preload.interstitial

import androidx.fragment.app.FragmentActivity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.consent.ConsentResultListener
import java.util.concurrent.atomic.AtomicBoolean

internal class ConsentUpdateListener(
    private val showConsentForm: Boolean,
    private val consentManager: ConsentUtils,
    private val activity: FragmentActivity,
    private val resultConsentForm: ConsentResultListener,
    private val isConsentErrorCalled: AtomicBoolean,
    private val isConsentSuccessCalled: AtomicBoolean,
    private val retryConsent: Boolean
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        if (showConsentForm) {
            ConsentUtils.markConsentMsgShown(activity)
            resultConsentForm.onFormRequested()
            // The two AtomicBoolean flags are passed on unchanged, so this listener's caller and
            // the dismiss listener share the same once-only state.
            UserMessagingPlatform.showPrivacyOptionsForm(
                activity,
                ConsentFormDismissListener(
                    isConsentErrorCalled,
                    resultConsentForm,
                    isConsentSuccessCalled,
                    consentManager,
                    activity,
                    retryConsent
                )
            )
        }
    }
}
