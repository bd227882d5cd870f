/*
 * Turns the entries of a JSON "statistics" array into BaseStat or ProgressStat objects and files
 * them into a TrackingData. Only "playheadReachedValue" entries become progress stats, with a
 * position in seconds or in percent. The constructors take their arguments but store none of them.
 */
package ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads "statistics" arrays: {type, url} plus, for progress stats, value (seconds) or pvalue (percent).
 */
public final class TrackingParser {
    public TrackingParser(VideoConfig videoConfig, AdConfig adConfig, Context context) {
    }

    public TrackingParser(AdTag adTag, AdConfig adConfig, Context context) {
    }

    public BaseStat parseStat(JSONObject json, float duration) {
        String type = json.optString("type");
        String url = json.optString("url");
        // optString returns "" for a missing key, so an entry without a type or url is dropped.
        if (type.isEmpty() || url.isEmpty()) {
            return null;
        }
        if (!"playheadReachedValue".equals(type)) {
            return new BaseStat(type, url);
        }
        ProgressStat stat = new ProgressStat(type, url);
        // A missing field reads as -1. Example: no value, pvalue 50 and duration 20 give value 20
        // * 50 / 100 = 10. With no usable duration, the stat keeps value -1 and its pValue, so
        // TrackingData.merge can set the position later.
        stat.value = (float) json.optDouble("value", -1.0d);
        stat.pValue = (float) json.optDouble("pvalue", -1.0d);
        if (stat.value < 0.0f && stat.pValue >= 0.0f && duration > 0.0f) {
            stat.value = duration * stat.pValue / 100.0f;
        }
        // A stat with neither a position nor a percent is dropped.
        return stat.value < 0.0f && stat.pValue < 0.0f ? null : stat;
    }

    public void parseStats(TrackingData trackingData, JSONObject json, String id, float duration) {
        JSONArray statistics = json.optJSONArray("statistics");
        if (statistics == null) {
            return;
        }
        for (int i = 0; i < statistics.length(); i++) {
            JSONObject statJson = statistics.optJSONObject(i);
            // Entries that are not JSON objects are skipped; progress stats go to progressStats
            // and every other stat goes to stats.
            BaseStat stat = statJson == null ? null : parseStat(statJson, duration);
            if (stat instanceof ProgressStat) {
                trackingData.progressStats.add((ProgressStat) stat);
            } else if (stat != null) {
                trackingData.stats.add(stat);
            }
        }
    }
}
