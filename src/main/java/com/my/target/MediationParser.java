/*
 * Collects the named network entries of a mediation JSON section into a MediationResult, keeping
 * their array order.
 */
package com.my.target;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdConfig;
import ads.AdTag;
import ads.MyTargetLog;
import error.ErrorReporter;
import mediation.MediationResult;

/** Reads "mediation": {"networks": [{"name", "placementId", ...}]}; null when no network has a name. */
public final class MediationParser {
    /** The parser whose response held the mediation section. */
    public interface Callback {
    }

    public MediationParser(Callback callback, AdTag adTag, AdConfig adConfig, Context context) {
    }

    public MediationResult parse(JSONObject json, ErrorReporter errorReporter) {
        // json is the mediation object itself, which holds the networks array directly.
        JSONArray networks = json.optJSONArray("networks");
        MediationResult result = new MediationResult();
        for (int i = 0; networks != null && i < networks.length(); i++) {
            JSONObject network = networks.optJSONObject(i);
            // Entries that are not objects, or whose name is missing or empty, are skipped.
            // Example: [{name: a}, {placementId: x}, 3] keeps only the first.
            if (network != null && !network.optString("name").isEmpty()) {
                result.ads.add(network);
            }
        }
        if (result.ads.isEmpty()) {
            MyTargetLog.log(null, "MediationParser: no mediation networks");
            return null;
        }
        return result;
    }
}
