/*
 * Callbacks for a consent request's outcome. Two have empty defaults, so an implementer needs to
 * supply only the other four.
 */
package app.consent

import com.google.android.ump.FormError

/** The outcome of a consent request, each reported once. */
interface ConsentResultListener {
    fun onConsentNotRequired() {}

    fun onFormRequested() {}

    fun onConsentGranted(personalizedAds: Boolean)

    fun onNoConsent()

    fun onPartialConsent(purposeCount: Int, vendorCount: Int)

    fun onConsentError(error: FormError)
}
