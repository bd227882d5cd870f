/*
 * Converts the ad config between JSON and objects. parseAdConfig reads a JSONObject, and
 * AdConfig.toJson writes one back under the same section names (settings, timing, units,
 * placements) and field names. A missing section stays null, and toJson writes no key for it, so
 * it stays missing after a round trip.
 */
package app.ads.config

import org.json.JSONArray
import org.json.JSONObject

/**
 * The ad config: global settings, retry and interval timing, ad units by key (each a waterfall
 * list) and placements by key.
 */
class AdConfig {
    var adSettings: AdSettings? = null
    var timing: Timing? = null
    var adUnits: Map<String, List<AdUnit>>? = null
    var placements: Map<String, Placement>? = null

    companion object {
        /**
         * Null fields are dropped, because org.json's put removes the key for a null value;
         * parseAdConfig reads a missing key back as null, so nullable fields survive a round trip.
         */
        fun toJson(config: AdConfig): JSONObject {
            val json = JSONObject()
            config.adSettings?.let { json.put("settings", JSONObject().put("enabled", it.enabled)) }
            config.timing?.let {
                json.put("timing", JSONObject().put("retryDelay", it.retryDelay).put("intervalSeconds", it.intervalSeconds))
            }
            config.adUnits?.let { units ->
                val unitsJson = JSONObject()
                for ((key, list) in units) {
                    unitsJson.put(key, JSONArray(list.map { u ->
                        JSONObject().put("enabled", u.enabled).put("type", u.type).put("unitId", u.unitId)
                            .put("appId", u.appId).put("position", u.position).put("collapsible", u.collapsible)
                    }))
                }
                json.put("units", unitsJson)
            }
            config.placements?.let { placements ->
                val placementsJson = JSONObject()
                for ((key, p) in placements) {
                    placementsJson.put(key, JSONObject().put("enabled", p.enabled).put("unitKey", p.unitKey)
                        .put("nativeKey", p.nativeKey).put("backupKey", p.backupKey).put("adUnitId", p.adUnitId)
                        .put("delaySeconds", p.delaySeconds).put("waitForLoading", p.waitForLoading))
                }
                json.put("placements", placementsJson)
            }
            return json
        }
    }
}

data class AdSettings(val enabled: Boolean)

data class Timing(val retryDelay: Int, val intervalSeconds: Int)

data class AdUnit(
    val enabled: Boolean,
    val type: String,
    val unitId: String,
    val appId: String?,
    val position: String?,
    val collapsible: Boolean
)

data class Placement(
    val enabled: Boolean,
    val unitKey: String?,
    val nativeKey: String?,
    val backupKey: String?,
    val adUnitId: String?,
    val delaySeconds: Int?,
    val waitForLoading: Boolean
)

/** Absent sections stay null; absent fields take their defaults. Malformed JSON throws JSONException. */
fun parseAdConfig(json: JSONObject): AdConfig = AdConfig().apply {
    json.optJSONObject("settings")?.let { adSettings = AdSettings(it.optBoolean("enabled", false)) }
    /**
     * Absent fields give retryDelay 0 and intervalSeconds 30. optInt also accepts numeric text, so
     * {"retryDelay":"5"} gives Timing(5, 30).
     */
    json.optJSONObject("timing")?.let { timing = Timing(it.optInt("retryDelay", 0), it.optInt("intervalSeconds", 30)) }
    /**
     * Every value under units must be an array of objects, each with a type; otherwise
     * getJSONArray, getJSONObject or getString throws JSONException. Units default to enabled and
     * not collapsible, and array order is kept.
     */
    json.optJSONObject("units")?.let { units ->
        adUnits = units.keys().asSequence().associateWith { key ->
            val list = units.getJSONArray(key)
            (0 until list.length()).map { i ->
                val unitJson = list.getJSONObject(i)
                AdUnit(
                    unitJson.optBoolean("enabled", true), unitJson.getString("type"), unitJson.optString("unitId"),
                    unitJson.optNullable("appId"), unitJson.optNullable("position"), unitJson.optBoolean("collapsible", false)
                )
            }
        }
    }
    /**
     * Placements default to disabled and not waiting for loading, so {"home":{}} gives a disabled
     * placement with every key null.
     */
    json.optJSONObject("placements")?.let { placementsJson ->
        placements = placementsJson.keys().asSequence().associateWith { key ->
            val placementJson = placementsJson.getJSONObject(key)
            // delaySeconds stays null when the key is absent; when it is present, getInt throws
            // unless the value is a number or numeric text.
            Placement(
                placementJson.optBoolean("enabled", false), placementJson.optNullable("unitKey"), placementJson.optNullable("nativeKey"),
                placementJson.optNullable("backupKey"), placementJson.optNullable("adUnitId"),
                if (placementJson.has("delaySeconds")) placementJson.getInt("delaySeconds") else null, placementJson.optBoolean("waitForLoading", false)
            )
        }
    }
}

/**
 * isNull is true for a missing key and for a JSON null, so both give null; other values go through
 * getString, which turns a number into its text.
 */
private fun JSONObject.optNullable(name: String): String? = if (isNull(name)) null else getString(name)
