/*
 * Handles a Graph API response in one of three ways picked by kind, where target carries what that
 * path needs. Kind 0 passes target to ResponseHandlers. Kind 1 treats target as a batch of
 * ReportData and deletes their stored files. Any other kind hands target and the response to
 * DeviceAuthDialog.r.
 */
package app.keyboard.config

import callbacks.ResponseHandlers
import crashreports.ReportData
import reports.ReportStore
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.DeviceAuthDialog
import org.json.JSONException

class RequestCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            0 -> ResponseHandlers.handle(target)
            1 -> {
                val validReports = target as List<ReportData>
                try {
                    // Reports are removed only once the server confirms success
                    if (response.error == null) {
                        val json = response.jsonObject
                        if (json?.getBoolean("success") == true) {
                            for (report in validReports) {
                                ReportStore.delete(report.filename)
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
            else -> DeviceAuthDialog.r(target as DeviceAuthDialog, response)
        }
    }
}
