/*
 * Writes request parameters as key=value strings, appended in call order to a list the caller
 * owns.
 */
package app.keyboard.config

import com.facebook.GraphRequest
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale

class UrlEncodedParams : GraphRequest.KeyValueSerializer {
    @JvmField
    val params: ArrayList<String>
    constructor(params: ArrayList<String>) {
        this.params = params
    }

    @Throws(IOException::class)
    override fun writeString(key: String?, value: String) {
        // Only the value is encoded, as UTF-8. Example: key q with value a b gives q=a+b.
        val line = String.format(
            Locale.US,
            "%s=%s",
            key,
            URLEncoder.encode(value, "UTF-8")
        )
        params.add(line)
    }
}
