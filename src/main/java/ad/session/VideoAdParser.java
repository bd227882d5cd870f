/*
 * Validates a video banner JSON object and copies its player settings into a BannerExtras,
 * reporting bad values through reportError. The constructor stores a video config, an ad config
 * and an Android context, and builds one BannerParser that every parse shares. parseVideo first
 * runs that parser on the whole object. It then applies player flags, where non-null config
 * overrides beat JSON values. Next it checks the shoppable, shoppableAdsData and companion
 * sections, records a preview image, and finally picks one media file by the configured quality.
 * The active flag, taken from the base parse, decides whether any later report is sent.
 */
package ad.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdBanner;
import ads.AdConfig;
import ads.BannerExtras;
import ads.BannerParser;
import ads.BannerBase;
import ads.ErrorReport;
import ads.MyTargetLog;
import ads.PlayerSupport;
import ads.SimpleBanner;
import ads.TrackingData;
import ads.TrackingParser;
import ads.CompanionBanner;
import ads.VideoConfig;
import util.WarningLog;
import state.ShoppableAdsItem;
import media.BannerImageHolder;
import media.VideoMediaSize;

/**
 * The myTarget video-banner parser. The four fields are typed Object; the methods below cast them
 * as the constructor sets them.
 */
public final class VideoAdParser {
    /**
     * VideoConfig whose override fields and slot names take priority over values in the JSON.
     */
    public final Object config;
    /**
     * AdConfig that supplies adSource for error reports and videoQuality for media selection.
     */
    public final Object request;
    public final Object context;
    /**
     * BannerParser shared by the top-level object, the shoppable banner and every companion.
     */
    public final Object parser;
    /**
     * When false, reportError sends nothing; it starts true and is replaced by BannerExtras.active
     * after each base parse in parseVideo.
     */
    public boolean active;

    public VideoAdParser(VideoConfig videoConfig, AdConfig adConfig, Context context) {
        this.active = true;
        this.config = videoConfig;
        this.request = adConfig;
        this.context = context;
        // options.mode is set right after construction, so every parse this instance runs uses
        // mode 2.
        this.parser = new BannerParser(videoConfig, adConfig, context);
        ((BannerParser) this.parser).options.mode = 2;
    }

    /**
     * Builds an ErrorReport of the given type and sends it with the stored context, unless active
     * is false. The slot name falls back to fallbackSlotName only when slotName is null, so an
     * empty slotName is sent as is.
     */
    public final void reportError(String type, String message, String placementId) {
        if (this.active) {
            VideoConfig videoConfig = (VideoConfig) this.config;
            String slotName = videoConfig.slotName;
            ErrorReport errorReport = new ErrorReport(type);
            errorReport.message = message;
            errorReport.adSource = ((AdConfig) this.request).adSource;
            errorReport.placementId = placementId;
            if (slotName == null) {
                slotName = videoConfig.fallbackSlotName;
            }
            errorReport.slotName = slotName;
            errorReport.send((Context) this.context);
        }
    }

    /**
     * Returns true when the banner is usable. A statistics-type banner returns true right after
     * the point checks. Any other type needs a positive duration and at least one valid media file
     * that VideoMediaSize.select accepts. Problems in the shoppable, shoppableAdsData and
     * companion sections are only logged or reported and never lead to a false return.
     */
    public final boolean parseVideo(JSONObject json, BannerExtras bannerExtras) {
        JSONObject shoppableAdsData = json.optJSONObject("shoppableAdsData");
        VideoConfig videoConfig = (VideoConfig) this.config;
        BannerParser bannerParser = (BannerParser) this.parser;
        // The base parse fills bannerExtras first, so the optX calls below use its values as
        // defaults. active is copied right after it, so a banner marked inactive silences every
        // later report.
        bannerParser.parse(json, bannerExtras);
        this.active = bannerExtras.active;
        // Statistics banners skip the duration, flag and media checks and only get point
        // validation.
        if ("statistics".equals(bannerExtras.type)) {
            parsePoints(json, bannerExtras);
            return true;
        }
        float duration = bannerExtras.duration;
        // A zero or negative duration rejects the banner; for example, 0.0 reports "wrong
        // videoBanner duration 0.0" and returns false.
        if (duration <= 0.0f) {
            reportError("Bad value", "wrong videoBanner duration " + duration, bannerExtras.placementId);
            return false;
        }
        // The close text defaults to the literal "Close" rather than the existing bannerExtras
        // value, unlike the two texts that follow.
        bannerExtras.closeActionText = json.optString("closeActionText", "Close");
        bannerExtras.replayActionText = json.optString("replayActionText", bannerExtras.replayActionText);
        bannerExtras.closeDelayActionText = json.optString("closeDelayActionText", bannerExtras.closeDelayActionText);
        // A non-null Boolean override in VideoConfig always wins. A null override falls back to
        // the JSON key, and a missing key keeps the value from the base parse. For example,
        // autoplayOverride set to false forces autoplay off even when the JSON says true.
        Boolean automuteOverride = videoConfig.automuteOverride;
        bannerExtras.automute = automuteOverride != null ? automuteOverride.booleanValue() : json.optBoolean("automute", bannerExtras.automute);
        bannerExtras.showPlayerControls = json.optBoolean("showPlayerControls", bannerExtras.showPlayerControls);
        Boolean autoplayOverride = videoConfig.autoplayOverride;
        bannerExtras.autoplay = autoplayOverride != null ? autoplayOverride.booleanValue() : json.optBoolean("autoplay", bannerExtras.autoplay);
        bannerExtras.hasCtaButton = json.optBoolean("hasCtaButton", bannerExtras.hasCtaButton);
        // Runs between the two groups of flags; parsePoints only reports problems and writes
        // nothing to bannerExtras.
        parsePoints(json, bannerExtras);
        Boolean allowCloseOverride = videoConfig.allowCloseOverride;
        bannerExtras.allowClose = allowCloseOverride != null ? allowCloseOverride.booleanValue() : json.optBoolean("allowClose", bannerExtras.allowClose);
        Boolean hasPauseOverride = videoConfig.hasPauseOverride;
        bannerExtras.hasPause = hasPauseOverride != null ? hasPauseOverride.booleanValue() : json.optBoolean("hasPause", bannerExtras.hasPause);
        Boolean allowReplayOverride = videoConfig.allowReplayOverride;
        bannerExtras.allowReplay = allowReplayOverride != null ? allowReplayOverride.booleanValue() : json.optBoolean("allowReplay", bannerExtras.allowReplay);
        // A negative allowCloseDelayOverride means there is no override; zero or more replaces the
        // JSON value, so 0.0 forces allowCloseDelay to 0.
        float closeDelay = videoConfig.allowCloseDelayOverride;
        bannerExtras.allowCloseDelay = closeDelay >= 0.0f ? closeDelay : (float) json.optDouble("allowCloseDelay", bannerExtras.allowCloseDelay);
        // A shoppable block is only checked. An empty src is logged. A src that fails Base64
        // decoding is logged and reported. A src that decodes has its interactionTimeout checked
        // and is parsed into a separate SimpleBanner.
        JSONObject shoppable = json.optJSONObject("shoppable");
        if (shoppable != null) {
            String source = shoppable.optString("src");
            if (TextUtils.isEmpty(source)) {
                MyTargetLog.log(null, "CommonVideoParser: encoded shoppable source is empty or null");
            } else {
                boolean decoded;
                try {
                    // Only checks that the source decodes
                    new String(Base64.decode(source, 0));
                    decoded = true;
                } catch (Throwable error) {
                    MyTargetLog.log(null, "CommonVideoParser: shoppable source parsing is ended with exception - " + error);
                    reportError("Bad value", "Shoppable banner has invalid or empty source", bannerExtras.placementId);
                    decoded = false;
                }
                if (decoded) {
                    // A missing or negative interactionTimeout is reported and replaced by 2; for
                    // example, -5 is reported as invalid and becomes 2, while 0 is accepted
                    // silently.
                    int timeout;
                    if (shoppable.has("interactionTimeout")) {
                        timeout = shoppable.optInt("interactionTimeout");
                    } else {
                        reportError("Bad value", "Shoppable banner hasn't interactionTimeout", bannerExtras.placementId);
                        timeout = 2;
                    }
                    if (timeout < 0) {
                        reportError("Bad value", "Shoppable banner has invalid interactionTimeout", bannerExtras.placementId);
                        timeout = 2;
                    }
                    Math.min(timeout, bannerExtras.duration);
                    AdBanner adBanner = new SimpleBanner();
                    adBanner.type = "shoppable";
                    bannerParser.parse(shoppable, adBanner);
                }
            }
        }
        // The shoppableAdsData block is checked for statistics and a non-empty list of valid
        // items; every problem found here only goes to the log.
        if (shoppableAdsData != null) {
            AdConfig adConfig = (AdConfig) this.request;
            Context context = (Context) this.context;
            String placementId = bannerExtras.placementId;
            TrackingData trackingData = new TrackingData();
            TrackingParser trackingParser = new TrackingParser(videoConfig, adConfig, context);
            // Remembered so that the missing-show check after the loop runs only when block-level
            // stats were parsed.
            boolean hasStatistics = shoppableAdsData.has("statistics");
            if (hasStatistics) {
                trackingParser.parseStats(trackingData, shoppableAdsData, placementId, -1.0f);
            }
            String message = null;
            JSONArray items = shoppableAdsData.optJSONArray("items");
            if (items == null) {
                message = "ShoppableAdsDataParser: can't parse – ShoppableAdItems'";
            } else {
                int length = items.length();
                if (length == 0) {
                    message = "ShoppableAdsDataParser: can't parse – shoppableAdItems size is 0";
                } else {
                    ArrayList parsedItems = new ArrayList();
                    int i = 0;
                    // The loop skips entries that are not objects but stops at the first object
                    // that fails to parse, leaving message set. After the last index, it sets a
                    // message only when no item was collected.
                    while (true) {
                        if (i >= length) {
                            if (parsedItems.size() == 0) {
                                message = "ShoppableAdsDataParser: can't parse – no one valid shoppableAdItem";
                                break;
                            }
                            // With stats present, a log line is written when neither
                            // shoppableAdsItemShow nor show stats were found; this does not set
                            // message and does not stop the parse.
                            if (hasStatistics && trackingData.getStats("shoppableAdsItemShow").size() == 0 && trackingData.getStats("show").size() == 0) {
                                MyTargetLog.log(null, "ShoppableAdsDataParser: hasn't show stat'");
                            }
                            break;
                        }
                        JSONObject itemJson = items.optJSONObject(i);
                        if (itemJson == null) {
                            MyTargetLog.log(null, "ShoppableAdsDataParser: can't parse – hasn't shoppableItemJson");
                        } else {
                            ShoppableAdsItem item;
                            // getString throws on a missing key, which lands in the catch, while
                            // an empty value is caught by the isEmpty checks. Both give a null
                            // item. The required keys are checked in order: url, id, picture,
                            // text.
                            try {
                                if (TextUtils.isEmpty(itemJson.getString("url"))) {
                                    MyTargetLog.log(null, "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't url");
                                    item = null;
                                } else if (TextUtils.isEmpty(itemJson.getString("id"))) {
                                    MyTargetLog.log(null, "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't id");
                                    item = null;
                                } else if (TextUtils.isEmpty(itemJson.getString("picture"))) {
                                    MyTargetLog.log(null, "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't picture");
                                    item = null;
                                } else if (TextUtils.isEmpty(itemJson.getString("text"))) {
                                    MyTargetLog.log(null, "ShoppableAdsDataParser: can't parse ShoppableAdsItem – hasn't text");
                                    item = null;
                                } else {
                                    // Optional price and deeplink keys are read only when present,
                                    // so leaving them out never fails an item.
                                    if (itemJson.has("oldPrice")) {
                                        itemJson.getString("oldPrice");
                                    }
                                    if (itemJson.has("price")) {
                                        itemJson.getString("price");
                                    }
                                    if (itemJson.has("deeplink")) {
                                        itemJson.getString("deeplink");
                                    }
                                    if (itemJson.has("deeplink_fallback_url")) {
                                        itemJson.getString("deeplink_fallback_url");
                                    }
                                    // Each item's stats go into their own TrackingData, separate
                                    // from the block-level trackingData checked after the loop.
                                    trackingParser.parseStats(new TrackingData(), itemJson, placementId, -1.0f);
                                    item = new ShoppableAdsItem();
                                }
                            } catch (Throwable error) {
                                WarningLog.log(error, new StringBuilder("ShoppableAdsDataParser: can't parse ShoppableAdsItem – "), null);
                                item = null;
                            }
                            // One bad item ends the whole loop. For example, with three items
                            // where the second lacks text, the loop stops with the generic
                            // shoppableAdsItem message even though the first item was valid.
                            if (item == null) {
                                message = "ShoppableAdsDataParser: can't parse shoppableAdsItem";
                                break;
                            }
                            parsedItems.add(item);
                        }
                        i++;
                    }
                }
            }
            if (message != null) {
                MyTargetLog.log(null, message);
            }
        }
        // Each companion object is parsed by the shared parser and kept only if its width and
        // height are both non-zero; for example, 300x0 is reported and dropped.
        JSONArray companionAds = json.optJSONArray("companionAds");
        if (companionAds != null) {
            int companionCount = companionAds.length();
            for (int i = 0; i < companionCount; i++) {
                JSONObject companionJson = companionAds.optJSONObject(i);
                if (companionJson != null) {
                    String placementId = bannerExtras.placementId;
                    CompanionBanner companion = new CompanionBanner();
                    bannerParser.parse(companionJson, companion);
                    if (companion.width == 0 || companion.height == 0) {
                        reportError("Required field", "Unable to add companion banner with width " + companion.width + " and height " + companion.height, placementId);
                        companion = null;
                    } else {
                        companionJson.optInt("assetWidth");
                        companionJson.optInt("assetHeight");
                        companionJson.optInt("expandedWidth");
                        companionJson.optInt("expandedHeight");
                        companion.imageUrl = companionJson.optString("staticResource");
                        companionJson.optString("iframeResource");
                        companion.htmlResource = companionJson.optString("htmlResource");
                        companionJson.optString("apiFramework");
                        companionJson.optString("adSlotID");
                        // required must be empty, all, any or none; any other value is reported,
                        // but the companion is still added.
                        String required = companionJson.optString("required");
                        if (!TextUtils.isEmpty(required) && !"all".equals(required) && !"any".equals(required) && !"none".equals(required)) {
                            reportError("Bad value", "Wrong companion required attribute:" + required, placementId);
                        }
                    }
                    if (companion != null) {
                        bannerExtras.companionBanners.add(companion);
                    }
                }
            }
        }
        // A non-empty previewLink becomes the preview image; its width and height default to 0
        // when the keys are absent.
        String previewLink = json.optString("previewLink");
        if (!TextUtils.isEmpty(previewLink)) {
            int previewWidth = json.optInt("previewWidth");
            int previewHeight = json.optInt("previewHeight");
            BannerImageHolder bannerImageHolder = new BannerImageHolder(previewLink);
            bannerImageHolder.width = previewWidth;
            bannerImageHolder.height = previewHeight;
            bannerExtras.previewBanner = bannerImageHolder;
        }
        // A missing or empty mediafiles array is fatal: it is logged, reported, and false is
        // returned.
        JSONArray mediaFiles = json.optJSONArray("mediafiles");
        if (mediaFiles == null || mediaFiles.length() == 0) {
            MyTargetLog.log(null, "CommonVideoParser: Mediafiles array is empty");
            reportError("Required field", "unable to find mediaFiles in MediaBanner", bannerExtras.placementId);
            return false;
        }
        ArrayList mediaList = new ArrayList();
        int mediaFileCount = mediaFiles.length();
        for (int i = 0; i < mediaFileCount; i++) {
            JSONObject mediaFileJson = mediaFiles.optJSONObject(i);
            if (mediaFileJson != null) {
                String placementId = bannerExtras.placementId;
                String src = mediaFileJson.optString("src");
                int width = mediaFileJson.optInt("width");
                int height = mediaFileJson.optInt("height");
                // A media file needs a non-empty src and a positive width and height. For example,
                // width 0 yields null, a report naming all three values, and a skipped entry.
                VideoMediaSize videoMediaSize = (TextUtils.isEmpty(src) || width <= 0 || height <= 0) ? null : new VideoMediaSize(src, width, height);
                if (videoMediaSize == null) {
                    reportError("Bad value", "bad mediafile object, src = " + src + ", width = " + width + ", height = " + height, placementId);
                }
                mediaFileJson.optInt("bitrate");
                // An .m3u8 source is dropped with a log line, not a report, when HLS playback
                // support is unavailable, so a list holding only such files ends with no
                // candidates.
                if (videoMediaSize != null && src.endsWith(".m3u8") && !PlayerSupport.Hls.available) {
                    MyTargetLog.log(null, "CommonVideoParser: HLS Video does not supported, add 'androidx.media3:media3-exoplayer-hls' dependency to play HLS video ");
                    videoMediaSize = null;
                }
                if (videoMediaSize != null) {
                    mediaList.add(videoMediaSize);
                }
            }
        }
        // When no valid candidate remains, it returns false without a report of its own.
        if (mediaList.size() <= 0) {
            return false;
        }
        // select chooses among the candidates using AdConfig.videoQuality; a null result also
        // returns false and leaves videoSize unset.
        VideoMediaSize selected = VideoMediaSize.select(((AdConfig) this.request).videoQuality, mediaList);
        if (selected != null) {
            bannerExtras.videoSize = selected;
            return true;
        }
        return false;
    }

    /**
     * Checks point and pointP from the JSON only when the matching config value is negative and
     * the key is present; a config value of zero or more skips the check entirely. For example,
     * config point -1 with JSON point -3 reports "Wrong value -3.0 for point". Nothing is written
     * to the banner.
     */
    public final void parsePoints(JSONObject json, BannerBase bannerBase) {
        VideoConfig videoConfig = (VideoConfig) this.config;
        if (videoConfig.point < 0.0f && json.has("point")) {
            float point = (float) json.optDouble("point");
            if (point < 0.0f) {
                reportError("Bad value", "Wrong value " + point + " for point", bannerBase.placementId);
            }
        }
        if (videoConfig.pointP < 0.0f && json.has("pointP")) {
            float pointP = (float) json.optDouble("pointP");
            if (pointP < 0.0f) {
                reportError("Bad value", "Wrong value " + pointP + " for pointP", bannerBase.placementId);
            }
        }
    }
}
