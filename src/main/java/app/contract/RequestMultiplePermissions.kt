/*
 * Requests a set of Android runtime permissions and reports, for each one, whether it was granted.
 * getSynchronousResult answers without launching only when the input is empty or every permission
 * is already held. Otherwise createIntent packs the names into an intent, and parseResult later
 * rebuilds the map from the returned names and grant codes.
 */
package app.contract

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import android.content.Context

/**
 * A [ResultContract] that requests multiple permissions, providing a mapping of
 * permission to whether or not it was granted.
 */
class RequestMultiplePermissions : ResultContract<Array<String>, Map<String?, Boolean?>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String?, Boolean?>>? {
        // An empty request is answered at once with an empty map, so nothing is launched.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }

        for (p in input) {
            // A single permission that is not yet held makes this return null, which tells the
            // caller to launch the intent.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
        }

        // Room for all entries at the default load factor.
        val capacity = (input.size / 0.75f + 1).toInt()
        // For 3 permissions the capacity works out to 5, so the floor of 16 applies; the linked
        // map keeps the input order.
        val result: MutableMap<String?, Boolean?> = LinkedHashMap(capacity.coerceAtLeast(16))
        for (p in input) {
            result[p] = true
        }

        return SynchronousResult(result)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String?, Boolean?> {
        if (resultCode != Activity.RESULT_OK) {
            // If the permission request was cancelled the result will be empty.
            return emptyMap()
        }

        if (intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // If either array is missing, the result is an empty map.
        if (grantResults == null || permissions == null) return emptyMap()
        val grantState = grantResults.map(o@{ grantResult: Int ->
            return@o grantResult == PackageManager.PERMISSION_GRANTED
        })

        // zip stops at the shorter array, so names without a grant code are dropped; a duplicate
        // name keeps its last value.
        return permissions.zip(grantState).toMap()
    }
}
