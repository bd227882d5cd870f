/*
 * Handles only a successful load: the form is shown over the stored activity, and
 * ConsentDismissCallback receives both outcome callbacks; load failures need a separate listener.
 */
package common

import ads.preload.interstitial.ConsentDismissCallback
import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import functions.Action
import functions.ValueCallback

/** Shows a loaded consent form; its dismissal runs onDismissed, or onError with the form's error. */
class ConsentFormLoadCallback(
    val kind: Int,
    val activity: Activity,
    val onError: ValueCallback<FormError, Unit>,
    val onDismissed: Action
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        form.show(activity, ConsentDismissCallback(onDismissed, onError))
    }
}
