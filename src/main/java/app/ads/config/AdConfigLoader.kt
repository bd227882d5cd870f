/*
 * Loads the ad configuration once per loader, preferring JSON cached in private preferences under
 * "ad_manager" and falling back to a bundled asset named by the app configuration. A successful
 * parse is kept in config and written back to that key, so later loads skip the asset.
 * Factory.getInstance shares one loader through the companion instance, and AdsConfigTask can
 * replace its config and cache directly.
 */
package app.ads.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import appconfig.AppConfigHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import org.json.JSONException
import org.json.JSONObject

class AdConfigLoader(val context: Context) {
    val preferences: Lazy<Any?> = lazy {
        // This lazy initializer runs once per loader.
        context.getSharedPreferences("AppAdsConfig", Context.MODE_PRIVATE)
    }

    /**
     * Null until a parse succeeds; once set, loadConfig returns it without touching preferences or
     * assets.
     */
    var config: AdConfig? = null

    fun loadConfig(): AdConfig? {
        if (config == null) {
            val prefs = preferences.value as SharedPreferences
            var content = ""
            // A null or empty stored value counts as nothing cached and triggers the asset
            // fallback.
            val stored = prefs.getString("ad_manager", "")
            var result: AdConfig? = null
            // Falls back to the bundled asset file when nothing is cached yet.
            val json = if (stored == null || stored.length == 0) {
                val configuration = AppConfigHolder.config!!
                val fileName = configuration.defaultAds
                if (!fileName.isNullOrEmpty()) {
                    var stream: InputStream? = null
                    var writer: StringWriter? = null
                    try {
                        // An IOException from opening or reading is printed and swallowed; text
                        // copied before the failure still becomes content.
                        stream = context.assets.open(fileName)
                        writer = StringWriter()
                        val buffer = CharArray(1024)
                        val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                        // Copies in 1024-char chunks until read returns -1; a 2500-char file is
                        // read as 1024, 1024 and 452 chars.
                        while (true) {
                            val read = reader.read(buffer)
                            if (read == -1) {
                                break
                            }
                            writer.write(buffer, 0, read)
                        }
                    } catch (unsupportedEncodingException: UnsupportedEncodingException) {
                        unsupportedEncodingException.printStackTrace()
                    } catch (iOException: IOException) {
                        iOException.printStackTrace()
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (iOException: IOException) {
                                iOException.printStackTrace()
                            }
                        }
                    }
                    if (writer != null) {
                        content = writer.toString()
                    }
                }
                content
            } else {
                stored
            }
            // Empty or blank JSON skips parsing and malformed JSON is caught, so both leave result
            // null.
            if (json.length != 0) {
                try {
                    if (!json.isBlank()) {
                        result = parseAdConfig(JSONObject(json))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // A null result leaves config null, so the next call tries preferences and the asset
            // again.
            config = result
            // The cache holds AdConfig.toJson output rather than the raw file text; commit writes
            // synchronously.
            if (result != null) {
                (preferences.value as SharedPreferences).edit()
                    .putString("ad_manager", AdConfig.toJson(result).toString())
                    .commit()
            }
        }
        return config
    }

    fun isAdsEnabled(): Boolean {
        return loadConfig()?.adSettings?.enabled ?: false
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: AdConfigLoader? = null
    }

    object Factory {
        /**
         * The first caller's context is kept; contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): AdConfigLoader {
            if (AdConfigLoader.instance == null) {
                AdConfigLoader.instance = AdConfigLoader(context)
            }
            return AdConfigLoader.instance!!
        }
    }
}
