/*
 * Builds a fresh OmSettings that holds the parent's verifications followed by the new ones, and
 * leaves the parent unchanged.
 */
package om;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdConfig;
import measurement.OmSettings;

/** Adds the "verifications" of an omdata object to a copy of the inherited settings. */
public final class OmDataParser {
    public OmDataParser(AdConfig adConfig, String url, boolean inherit, Context context) {
    }

    public OmSettings parse(OmSettings parent, JSONObject omData) {
        OmSettings settings = new OmSettings();
        if (parent != null) {
            settings.verifications.addAll(parent.verifications);
        }
        JSONArray verifications = omData.optJSONArray("verifications");
        // If the key is absent or not an array, the loop ends at once. Entries that are not
        // objects are skipped, so [{a}, 5, {b}] adds two.
        for (int i = 0; verifications != null && i < verifications.length(); i++) {
            JSONObject item = verifications.optJSONObject(i);
            if (item != null) {
                settings.verifications.add(item);
            }
        }
        return settings;
    }
}
