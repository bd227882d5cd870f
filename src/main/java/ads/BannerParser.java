/*
 * Fills banner objects from JSON: for a BannerBase it reads the common keys and then parses
 * statistics with the banner's id and duration; for an AdBanner it reuses AdBannerParser's common
 * fields.
 */
package ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reads the fields every banner JSON object has: bannerID, type, width, height, duration,
 * statistics and logErrors.
 */
public final class BannerParser {
    public final Options options = new Options();
    private final TrackingParser trackingParser;

    public static final class Options {
        public int mode;
    }

    public BannerParser(VideoConfig videoConfig, AdConfig adConfig, Context context) {
        this.trackingParser = new TrackingParser(videoConfig, adConfig, context);
    }

    public void parse(JSONObject json, BannerBase banner) {
        banner.id = json.optString("bannerID", banner.id);
        // placementId always mirrors id, including when bannerID is missing and the old id is
        // kept.
        banner.placementId = banner.id;
        banner.type = json.optString("type", banner.type);
        banner.width = json.optInt("width", banner.width);
        banner.height = json.optInt("height", banner.height);
        // Read before the stats so parseStats receives the new value; "duration": 15.5 gives
        // 15.5f, and a missing key keeps the old duration.
        banner.duration = (float) json.optDouble("duration", banner.duration);
        // logErrors drives active, so "logErrors": false turns reporting off for this banner.
        banner.active = json.optBoolean("logErrors", banner.active);
        trackingParser.parseStats(banner.trackingData, json, banner.id, banner.duration);
    }

    public void parse(JSONObject json, AdBanner banner) {
        AdBannerParser.fillCommon(json, banner);
    }
}
