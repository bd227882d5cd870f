package app.contract

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import android.content.Context

/**
 * A [ResultContract] that launches an [IntentSenderRequest] and returns the result code
 * and data as an [ActivityResult].
 */
class StartIntentSenderForResult : ResultContract<IntentSenderRequest, ActivityResult>() {
    override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        // The request travels as an extra of this action. The receiver must read it back under the
        // same key.
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code and data are returned unparsed, just as StartActivityForResult does.
        return ActivityResult(resultCode, intent)
    }
}
