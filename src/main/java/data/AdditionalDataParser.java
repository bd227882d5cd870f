/*
 * Keeps the ad tag, config and context needed both for its TrackingParser and for sending
 * validation warnings; reportError builds a fresh warning on every call, adding the config's
 * priority before sending.
 */
package data;

import android.content.Context;

import ads.AdConfig;
import ads.AdTag;
import ads.ValidationWarning;
import ads.TrackingParser;

/** Context of an "additionalData" redirect: its stats parser and its warnings. */
public final class AdditionalDataParser {
    public final TrackingParser statsParser;
    private final AdTag adTag;
    private final AdConfig adConfig;
    private final Context context;

    public AdditionalDataParser(AdTag adTag, AdConfig adConfig, Context context) {
        this.adTag = adTag;
        this.adConfig = adConfig;
        this.context = context;
        this.statsParser = new TrackingParser(adTag, adConfig, context);
    }

    public void reportError(String type, String message) {
        ValidationWarning warning = new ValidationWarning(type);
        warning.message = message;
        warning.priority = adConfig.priority;
        // A null slotId falls back to slotName, so the warning still carries a slot label.
        warning.slotId = adTag.slotId != null ? adTag.slotId : adTag.slotName;
        warning.send(context);
    }
}
