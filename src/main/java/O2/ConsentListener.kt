/*
 * Maps each consent result callback onto one of six screen-level callbacks through default
 * methods, so an implementer only writes those six.
 */
package O2

import app.consent.ConsentResultListener
import com.google.android.ump.FormError

/** A screen's view of the consent flow; the flow's outcomes arrive through these. */
interface ConsentListener : ConsentResultListener {
    fun onFormError(error: FormError)
    fun onFormDismissed()
    fun onConsentShown()
    fun onConsentUpdated()
    fun onFormResult(requestCode: Int, resultCode: Int)
    fun onConsentChanged(given: Boolean)

    override fun onFormRequested() = onConsentShown()
    override fun onConsentNotRequired() = onFormDismissed()
    /**
     * Full and partial consent both become onConsentUpdated; the personalized flag and the counts
     * are dropped.
     */
    override fun onConsentGranted(personalizedAds: Boolean) = onConsentUpdated()
    /**
     * Only a refusal reaches onConsentChanged, always with false.
     */
    override fun onNoConsent() = onConsentChanged(false)
    override fun onPartialConsent(purposeCount: Int, vendorCount: Int) = onConsentUpdated()
    override fun onConsentError(error: FormError) = onFormError(error)
}
