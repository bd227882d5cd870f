/*
 * Reads the IABTCF_ consent strings kept in preferences and sorts the user's state into full, none
 * or partial consent, reporting it through one of three ConsentResultListener callbacks. Consent
 * checks read positions in the strings, counts tally their non-'0' characters, and privacy-options
 * handling is delegated to ConsentUpdateListener.
 */
package ads.preload.interstitial

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicBoolean
import app.consent.ConsentResultListener
import prefs.PreferenceStore

object ConsentUtils {

    /**
     * Missing or null keys become empty strings, so with nothing stored every isConsentGiven check
     * fails and the result is false.
     */
    fun hasFullConsent(activity: Activity): Boolean {
        val sharedPref = PreferenceStore.getPreferences(activity)
        val allPurposesGranted = sharedPref.getString("IABTCF_PurposeConsents", "") ?: ""
        val allVendorsGranted = sharedPref.getString("IABTCF_VendorConsents", "") ?: ""

        val legitimateVendorsGranted =
            sharedPref.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val legitimateConsentsGranted =
            sharedPref.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        val googleId = 755

        val hasGoogleVendorConsent = allVendorsGranted.isConsentGiven(googleId)
        val hasGoogleVendorLegitimateInterest =
            legitimateVendorsGranted.isConsentGiven(googleId)

        // Purposes 1, 3 and 4 need consent; purposes 2, 7, 9 and 10 need
        // either legitimate interest or consent
        return hasConsentFor(listOf(1, 3, 4), allPurposesGranted, hasGoogleVendorConsent)
            &&
            listOf(2, 7, 9, 10).all { p ->
                legitimateConsentsGranted.isConsentGiven(p) && hasGoogleVendorLegitimateInterest
                    || allPurposesGranted.isConsentGiven(p) && hasGoogleVendorConsent
            }

    }

    private fun hasConsentFor(
        purposes: List<Int>,
        purposesString: String,
        hasVendorConsent: Boolean
    ): Boolean {
        return purposes.all { p ->
            purposesString.isConsentGiven(p) && hasVendorConsent
        }
    }

    /**
     * Reads one character per purpose or vendor, position n at index n-1; for example
     * "1011".isConsentGiven(2) reads '0' and returns false, and any n past the end returns false.
     */
    fun String.isConsentGiven(purposeOrVendor: Int): Boolean {
        return this.length >= purposeOrVendor && this[purposeOrVendor - 1] == '1'
    }

    fun markConsentMsgShown(activity: Activity) {
        PreferenceStore.getPreferences(activity).edit().putBoolean("is_show_consent_msg_before", true)
            .apply()
    }

    /**
     * Full consent is checked first; otherwise both counts being zero calls onNoConsent, and
     * anything else calls onPartialConsent. For example, purposes "0000" with no vendor key give 0
     * and 0, so onNoConsent.
     */
    fun applyConsent(activity: Activity, consentForm: ConsentResultListener, isMobileArtEnable: Boolean) {
        if (hasFullConsent(activity)) {
            consentForm.onConsentGranted(isMobileArtEnable)
        } else if (getPurposeConsentCount(activity) == 0 && getVendorConsentCount(activity) == 0) {
            consentForm.onNoConsent()
        } else {
            val purposeConsentCount = getPurposeConsentCount(activity)
            val vendorConsentCount = getVendorConsentCount(activity)
            consentForm.onPartialConsent(purposeConsentCount, vendorConsentCount)
        }
    }

    /**
     * Removes every '0' and measures what is left, so "1101" gives 3 and a missing key defaults to
     * "0", giving 0.
     */
    fun getPurposeConsentCount(context: Context): Int {
        return PreferenceStore.getPreferences(context).getString(
            "IABTCF_PurposeConsents", "0"
        )?.replace("0", "")?.length ?: 0
    }

    /**
     * Same count as above, for the vendor consent string.
     */
    fun getVendorConsentCount(context: Context): Int {
        return PreferenceStore.getPreferences(context).getString(
            "IABTCF_VendorConsents", "0"
        )?.replace("0", "")?.length ?: 0
    }

    /**
     * Runs after a consent-info update: with privacy options to show, opens the privacy-options
     * form and reports its outcome once through the listener.
     */
    fun loadAndShowConsentFormIfRequired(
        activity: FragmentActivity,
        isShowingPrivacyOptions: Boolean,
        listener: ConsentResultListener,
        errorCalled: AtomicBoolean,
        successCalled: AtomicBoolean,
        hadConsentAtStart: Boolean
    ) {
        // Builds a ConsentUpdateListener around the shared flags and calls its success handler
        // directly, as though the info update had just succeeded.
        ConsentUpdateListener(isShowingPrivacyOptions, this, activity, listener, errorCalled, successCalled, hadConsentAtStart)
            .onConsentInfoUpdateSuccess()
    }
}
