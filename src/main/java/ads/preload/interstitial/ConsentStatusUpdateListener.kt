/*
 * Runs after the consent information has been updated and turns the consent status into one
 * ConsentResultListener call. UNKNOWN and NOT_REQUIRED end at once. REQUIRED records that the
 * message was shown and loads a form, whose show task or failure dispatcher reports the result.
 * OBTAINED reads the stored choice back to tell full, partial or no consent.
 */
package ads.preload.interstitial

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import common.ConsentFormLoadCallback
import app.consent.ConsentResultListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Handles a successful consent-info update by routing on the consent status to one result
 * callback. The two AtomicBooleans are shared with the form callbacks, so success and error are
 * each reported at most once.
 */
class ConsentStatusUpdateListener(val consentInformation: ConsentInformation, val resultConsentForm: ConsentResultListener, val consentHelper: ConsentUtils, val activity: Activity, val personalizedAds: Boolean, val isConsentSuccessCalled: AtomicBoolean, val isConsentErrorCalled: AtomicBoolean) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    val isConsentShown = false

    override fun onConsentInfoUpdateSuccess() {
        when (consentInformation.consentStatus) {
            // UNKNOWN is treated like NOT_REQUIRED, so no form is loaded when the status could not
            // be determined.
            ConsentInformation.ConsentStatus.UNKNOWN, ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                // No form is loaded here and no preference is written.
                resultConsentForm.onConsentNotRequired()
            }
            ConsentInformation.ConsentStatus.REQUIRED -> {
                // The message is marked as shown before the form loads, so it stays marked even if
                // loading fails.
                ConsentUtils.markConsentMsgShown(activity)
                // The listener hears that a form is requested before the form starts loading.
                resultConsentForm.onFormRequested()

                // The show task gets the success flag and the failure dispatcher gets the error
                // flag, so each outcome is reported through its own flag.
                val showTask = ConsentFormShowTask(isConsentSuccessCalled, consentHelper, activity, resultConsentForm, personalizedAds)

                val failure = CallbackDispatcher(0, isConsentErrorCalled, resultConsentForm)

                // Both load-failure paths feed the same failure dispatcher, and its shared flag
                // limits onFormError to one call.
                UserMessagingPlatform.loadConsentForm(
                    activity,
                    ConsentFormLoadCallback(1, activity, failure, showTask),
                    ConsentLoadCallback(failure)
                )
            }
            ConsentInformation.ConsentStatus.OBTAINED -> {
                // OBTAINED only says that a choice is stored, so these branches read it back from
                // the activity's stored consent.
                when {
                    // Full consent is checked first and takes precedence over the other branches.
                    ConsentUtils.hasFullConsent(activity) -> {
                        // personalizedAds is passed through as given to the constructor.
                        resultConsentForm.onConsentGranted(personalizedAds)
                    }

                    isConsentShown -> {
                        ConsentUtils.markConsentMsgShown(activity)
                        resultConsentForm.onFormRequested()
                        val retry = ConsentFormRetryTask(isConsentSuccessCalled, consentHelper, activity, resultConsentForm, personalizedAds)
                        val failure = EventDispatcher(0, isConsentErrorCalled, resultConsentForm)

                        UserMessagingPlatform.loadConsentForm(
                            activity,
                            ConsentFormLoadCallback(1, activity, failure, retry),
                            ConsentLoadCallback(failure)
                        )
                    }

                    else -> {
                        // The counts are read again below. Zero on both means no consent;
                        // otherwise, for example, 3 purposes and 0 vendors reports
                        // onPartialConsent(3, 0).
                        if (ConsentUtils.getPurposeConsentCount(activity) == 0 && ConsentUtils.getVendorConsentCount(activity) == 0) {
                            resultConsentForm.onNoConsent()
                        } else {
                            resultConsentForm.onPartialConsent(ConsentUtils.getPurposeConsentCount(activity), ConsentUtils.getVendorConsentCount(activity))
                        }
                    }
                }
            }
        }
    }
}
