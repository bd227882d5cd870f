/*
 * Adapts the consent form's dismissal callback into two listeners: a non-null FormError goes to
 * onErrorListener, otherwise onSuccessListener runs with no argument.
 */
package ads.preload.interstitial

import functions.Action
import functions.ValueCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentDismissCallback(
    val onSuccessListener: Action,
    val onErrorListener: ValueCallback<FormError, Unit>
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            onErrorListener(formError)
        } else {
            onSuccessListener()
        }
    }
}
