/*
 * Chooses the creative class from the banner's content, fills the common fields from the same JSON
 * and from the tag's OM settings, then hands the statistics to a TrackingParser built from the
 * same tag and config.
 */
package ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import error.ErrorReporter;
import media.BannerImageHolder;

/**
 * Turns a myTarget banner JSON object into a creative: a banner with a "source" becomes a markup
 * creative (MRAID resolved), one with "portrait"/"landscape" images an image creative; null
 * when the banner has neither.
 */
public final class AdCreativeFactory {
    private final AdTag adTag;
    private final TrackingParser trackingParser;

    public AdCreativeFactory(AdTag adTag, AdConfig adConfig, Context context) {
        this.adTag = adTag;
        this.trackingParser = new TrackingParser(adTag, adConfig, context);
    }

    public AdCreative parse(JSONObject json, String mraidScript, ErrorReporter errorReporter) {
        AdCreative creative;
        String source = AdBannerParser.extractSource(json, errorReporter);
        // A non-empty source always takes this branch, even when image arrays are present as well;
        // the markup creative is a VideoCreative.
        if (source != null && !source.isEmpty()) {
            VideoCreative markupCreative = new VideoCreative();
            // Without an MRAID script, or when the markup lacks the mraid.js tag, the trimmed
            // source is kept as it is.
            String mraid = mraidScript == null || mraidScript.isEmpty() ? null : AdBannerParser.resolveMraid(mraidScript, source);
            markupCreative.source = mraid != null ? mraid : source;
            creative = markupCreative;
        } else {
            HtmlCreative imageCreative = new HtmlCreative();
            addImages(json.optJSONArray("portrait"), imageCreative.portraitImages);
            addImages(json.optJSONArray("landscape"), imageCreative.landscapeImages);
            // With no usable image in either orientation the banner yields no creative, and its
            // statistics are never parsed.
            if (imageCreative.portraitImages.isEmpty() && imageCreative.landscapeImages.isEmpty()) {
                return null;
            }
            creative = imageCreative;
        }
        // A missing bannerID or type leaves the field null rather than keeping any earlier value.
        creative.creativeId = json.optString("bannerID", null);
        creative.creativeType = json.optString("type", null);
        creative.omSettings = adTag.omSettings;
        // Runs last, after creativeId is set, because the id is passed on with the stats.
        trackingParser.parseStats(creative.trackingData, json, creative.creativeId, -1.0f);
        return creative;
    }

    private static void addImages(JSONArray images, java.util.List<BannerImageHolder> target) {
        // A null array counts as empty; entries that are not objects or lack a non-empty url are
        // skipped, and a missing width or height becomes 0.
        for (int i = 0; images != null && i < images.length(); i++) {
            JSONObject image = images.optJSONObject(i);
            if (image != null && !image.optString("url").isEmpty()) {
                BannerImageHolder holder = new BannerImageHolder(image.optString("url"));
                holder.width = image.optInt("width");
                holder.height = image.optInt("height");
                target.add(holder);
            }
        }
    }
}
