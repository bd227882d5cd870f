// Stand-in for Google UMP's UserMessagingPlatform: the update succeeds at once (NOT_REQUIRED, or REQUIRED
// under ConsentDebugSettings' debug geography), forms load at once, log that they show and close without error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class UserMessagingPlatform {
    private static final ConsentForm FORM = (activity, listener) -> {
        Log.i("UserMessagingPlatform", "consent form shown");
        listener.onConsentFormDismissed(null);
    };

    private static final ConsentInformation INFO = new ConsentInformation() {
        @Override public int getConsentStatus() {
            return ConsentDebugSettings.debugGeographyEea ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
        }

        @Override public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return ConsentDebugSettings.debugGeographyEea ? PrivacyOptionsRequirementStatus.REQUIRED
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        // Ignores the activity and the parameters and never calls onFailure, so debug settings
        // passed in the parameters change nothing; only the static switch does.
        @Override public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }
    };

    public static ConsentInformation getConsentInformation(Context context) { return INFO; }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        onSuccess.onConsentFormLoadSuccess(FORM);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        FORM.show(activity, listener);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
