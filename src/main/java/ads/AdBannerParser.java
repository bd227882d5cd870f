/*
 * Copies banner fields from JSON onto an AdBanner and prepares HTML sources by trimming them and
 * putting an MRAID script inline in place of its script tag.
 */
package ads;

import android.content.Context;

import org.json.JSONObject;

import error.ErrorReporter;

/** Fills an AdBanner from a banner JSON object. */
public final class AdBannerParser {
    private static final String MRAID_TAG = "<script src=\"mraid.js\"></script>";

    public AdBannerParser(AdTag adTag, AdConfig adConfig, Context context) {
    }

    public void fill(JSONObject json, AdBanner banner) {
        fillCommon(json, banner);
        banner.logErrors = json.optBoolean("logErrors", banner.logErrors);
        banner.viewability = json.optJSONObject("viewability");
    }

    static void fillCommon(JSONObject json, AdBanner banner) {
        // Each opt call falls back to the banner's current value, so a missing key leaves that
        // field untouched; the "trackingLink" key fills landingUrl.
        banner.adId = json.optString("bannerID", banner.adId);
        banner.type = json.optString("type", banner.type);
        banner.width = json.optInt("width", banner.width);
        banner.height = json.optInt("height", banner.height);
        banner.title = json.optString("title", banner.title);
        banner.ctaText = json.optString("ctaText", banner.ctaText);
        banner.landingUrl = json.optString("trackingLink", banner.landingUrl);
    }

    /** The banner's HTML source, or null. */
    public static String extractSource(JSONObject json, ErrorReporter errorReporter) {
        // A missing key gives null; otherwise surrounding whitespace is removed, and
        // AdCreativeFactory then checks the result for emptiness.
        String source = json.optString("source", null);
        return source == null ? null : source.trim();
    }

    /** The markup with its mraid.js script tag replaced by the script itself; null without such a tag. */
    public static String resolveMraid(String mraidJs, String markup) {
        int index = markup.indexOf(MRAID_TAG);
        if (index < 0) {
            return null;
        }
        // Only the first tag is replaced: for markup a<script src="mraid.js"></script>b and script
        // s the result is a<script>s</script>b.
        return markup.substring(0, index) + "<script>" + mraidJs + "</script>" + markup.substring(index + MRAID_TAG.length());
    }
}
