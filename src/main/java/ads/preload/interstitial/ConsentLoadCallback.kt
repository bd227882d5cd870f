/*
 * Serves as both the load-failure listener and the success listener for a consent-form load; a
 * failure passes its FormError to onErrorListener, while a success hands the listener and result
 * to K0_2.a.
 */
package ads.preload.interstitial

import functions.ValueCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.inmobi.media.K0_2

class ConsentLoadCallback(
    val onErrorListener: ValueCallback<FormError, Unit>
) : UserMessagingPlatform.OnConsentFormLoadFailureListener, OnSuccessListener<Any> {

    override fun onConsentFormLoadFailure(formError: FormError) {
        onErrorListener(formError)
    }

    override fun onSuccess(result: Any?) {
        K0_2.a(onErrorListener, result)
    }

}
