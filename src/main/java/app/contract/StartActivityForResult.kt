package app.contract

import android.content.Intent
import androidx.activity.result.ActivityResult
import android.content.Context

/**
 * A [ResultContract] that launches the given intent as it is and returns the result code
 * and data as an [ActivityResult].
 */
class StartActivityForResult : ResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        // The caller's intent is launched unchanged, with no extras added.
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        // The result code is passed through unchecked, so telling cancellation apart is left to
        // the caller.
        return ActivityResult(resultCode, intent)
    }
}
