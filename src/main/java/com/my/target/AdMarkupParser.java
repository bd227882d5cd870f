/*
 * Turns an ad server's response into an AdResponse that holds a creative, a mediation result or
 * follow-up child tags. parseMarkup checks the trimmed text: VAST or XML text is walked with a
 * pull parser and a VastParser, and JSON text is read by format section. VAST wrappers and JSON
 * "additionalData" banners are not resolved here; each becomes a new AdTag appended to the current
 * tag's childTags, carrying inherited settings and a redirect count capped at 5. Inline VAST
 * banners get merged tracking, and the first one is wrapped in a BannerData with at most one
 * companion. The public mraidScript field is overwritten by each JSON parse and read by both parse
 * methods, so parseJsonAd on the same instance uses the script from the last JSON markup.
 */
package com.my.target;

import ads.AdConfig;
import ads.AdCreative;
import ads.AdCreativeFactory;
import ads.AdError;
import ads.AdResponse;
import ads.AdResult;
import ads.AdTag;
import ads.BannerData;
import ads.BannerExtras;
import ads.BaseStat;
import ads.CompanionBanner;
import ads.HtmlCreative;
import ads.ImageData;
import ads.MyTargetLog;
import ads.ProgressStat;
import ads.TrackingData;
import ads.TrackingParser;
import ads.VastParser;
import ads.VideoCreative;
import media.BannerImageHolder;
import data.AdditionalDataParser;
import error.ErrorReporter;
import logging.ErrorLog;
import measurement.OmSettings;
import mediation.MediationResult;
import om.OmDataParser;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stateful parser whose only state is mraidScript. It is passed to MediationParser as its callback
 * when a JSON response has no section for the requested format.
 */
public final class AdMarkupParser extends BaseAdParser implements MediationParser.Callback {
    /**
     * Set from the "mraid.js" key of JSON markup. org.json's optString gives an empty string
     * rather than null when the key is absent, so after any JSON parse this is never null. Before
     * the first JSON parse it is null.
     */
    public String mraidScript;

    /**
     * Builds one creative from a banner JSON object with AdCreativeFactory, passing the
     * mraidScript currently stored. If the factory yields null, it reports NO_VALID_BANNER and
     * returns null. Otherwise it returns a fresh AdResult with creative set.
     */
    @Override
    public final AdResponse parseJsonAd(JSONObject jsonObject, AdTag adTag, AdConfig adConfig, ErrorReporter errorReporter, Context context) {
        AdCreativeFactory adCreativeFactory = new AdCreativeFactory(adTag, adConfig, context);
        AdCreative adCreative = adCreativeFactory.parse(jsonObject, this.mraidScript, errorReporter);
        if (adCreative == null) {
            errorReporter.report(AdError.NO_VALID_BANNER);
            return null;
        }
        AdResult adResult = new AdResult();
        adResult.creative = adCreative;
        return adResult;
    }

    /**
     * The incoming adResponse may be null and is cast to AdResult. The method returns it, possibly
     * replaced by a new AdResult, and the return can still be null when a failure occurs before
     * one is created: empty VAST banners, invalid JSON.
     */
    @Override
    public final AdResponse parseMarkup(String markup, AdTag adTag, AdResponse adResponse, AdConfig adConfig, AdLoader.Listener listener, AdLoader adLoader, ArrayList list, ErrorReporter errorReporter, Context context) {
        AdResult adResult = (AdResult) adResponse;
        // The trimmed text is used only to choose the path, and the parser below reads the
        // untrimmed markup. For example "  <VAST version..." is caught after trimming. Any text
        // beginning with "<?xml" takes the VAST path, whatever its root element is.
        String trimmed = markup.trim();
        if (trimmed.startsWith("<VAST") || trimmed.startsWith("<?xml")) {
            VastParser vastParser = new VastParser(adConfig, adTag);
            ArrayList banners = vastParser.banners;
            XmlPullParser parser = Xml.newPullParser();
            // A setup failure breaks out of this block, skips the whole XML walk and goes straight
            // to the banner check after it.
            parse:
            {
                try {
                    // With namespace processing off, getName returns element names exactly as
                    // written, prefixes included. A prefixed "v:Ad" therefore does not match the
                    // plain names compared below.
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    parser.setInput(new StringReader(markup));
                } catch (Throwable th) {
                    // The failure is only logged here. Any error report comes from the banner
                    // check after the block.
                    ErrorLog.logError(th, new StringBuilder("VastParser: Unable to parse VAST - "), null);
                    break parse;
                }
                // parentTag is the tag whose markup this is. Settings and stats gathered on it by
                // earlier wrapper levels are carried into this document below.
                AdTag parentTag = vastParser.adTag;
                // The parent's impression stats are copied and appended to the VastParser's list
                // before this document's own Impression elements are parsed. Impressions from
                // every wrapper level in a chain therefore accumulate in one list, which later
                // goes to a wrapper child tag or to the first inline banner.
                ArrayList parentImpressions = parentTag.impressionStats != null ? new ArrayList(parentTag.impressionStats) : null;
                ArrayList impressionStats = vastParser.impressionStats;
                if (parentImpressions != null) {
                    impressionStats.addAll(parentImpressions);
                }
                // Companions inherited from wrapper levels are added to the VastParser's companion
                // list in the same way, ahead of any parsed from this document.
                ArrayList parentCompanions = parentTag.companionBanners;
                ArrayList companionBanners = vastParser.companionBanners;
                if (parentCompanions != null) {
                    companionBanners.addAll(parentCompanions);
                }
                // event 1 is END_DOCUMENT, event 2 is START_TAG
                for (int event = VastParser.getEventType(parser); event != 1 && event != Integer.MIN_VALUE; event = VastParser.nextEvent(parser)) {
                    if (event == 2 && "VAST".equalsIgnoreCase(parser.getName())) {
                        // nextTag returning 2 means another child start tag. Any other result,
                        // such as the closing tag, ends that level. "Ad" and its children are
                        // matched case-sensitively.
                        while (VastParser.nextTag(parser) == 2) {
                            if (VastParser.getEventType(parser) == 2 && "Ad".equals(parser.getName())) {
                                while (VastParser.nextTag(parser) == 2) {
                                    if (VastParser.getEventType(parser) == 2) {
                                        String name = parser.getName();
                                        // Each child of an Ad is handled as a Wrapper, as an
                                        // InLine, or skipped whole.
                                        boolean isWrapper = "Wrapper".equals(name);
                                        // These are references taken before the children below are
                                        // parsed. Later uses in this iteration see whatever those
                                        // same lists hold by then.
                                        ArrayList progressStats = vastParser.progressStats;
                                        ArrayList trackingStats = vastParser.trackingStats;
                                        TrackingData parentTracking = parentTag.trackingData;
                                        if (isWrapper) {
                                            // The flag ends up reflecting the last Wrapper or
                                            // InLine element handled in the document.
                                            vastParser.isWrapper = true;
                                            MyTargetLog.log(null, "VastParser: VAST file contains wrapped ad information");
                                            int redirects = parentTag.redirectCount;
                                            // The redirect cap: wrappers are followed only while
                                            // the parent's count is 0 to 4. A chain starting at 0
                                            // can create child tags with counts 1 through 5. A
                                            // document loaded through a tag at count 5 has its
                                            // wrapper skipped.
                                            if (redirects < 5) {
                                                String adTagUri = null;
                                                // Wrapper children are parsed like InLine children,
                                                // plus VASTAdTagURI. If that element appears more
                                                // than once, only the last text read is kept.
                                                while (VastParser.nextTag(parser) == 2) {
                                                    if (VastParser.getEventType(parser) == 2) {
                                                        String childName = parser.getName();
                                                        if ("Impression".equals(childName)) {
                                                            vastParser.parseImpression(parser);
                                                        } else if ("Creatives".equals(childName)) {
                                                            vastParser.parseCreatives(parser);
                                                        } else if ("Extensions".equals(childName)) {
                                                            vastParser.parseExtensions(parser);
                                                        } else if ("VASTAdTagURI".equals(childName)) {
                                                            // The URI is only stored here. Nothing is requested;
                                                            // it becomes the url of the child tag created below.
                                                            adTagUri = VastParser.readText(parser);
                                                        } else if ("AdVerifications".equals(childName)) {
                                                            vastParser.parseAdVerifications(parser);
                                                        } else {
                                                            VastParser.skipTag(parser);
                                                        }
                                                    }
                                                }
                                                // A wrapper without a URI still has its Impression,
                                                // Creatives, Extensions and AdVerifications parsed
                                                // into the VastParser, but no child tag is created.
                                                if (adTagUri != null) {
                                                    String bannerId = parentTag.bannerId;
                                                    // The child tag is the next hop of the chain. Its
                                                    // redirect count is one more than the parent's, so
                                                    // the cap above counts every hop.
                                                    AdTag wrapperTag = new AdTag(adTagUri, null);
                                                    vastParser.wrapperTag = wrapperTag;
                                                    wrapperTag.redirectCount = redirects + 1;
                                                    // The accumulated impression list is handed over by
                                                    // reference. When the child's markup is parsed with
                                                    // this tag as parent, these impressions are copied
                                                    // in ahead of the child's own.
                                                    wrapperTag.impressionStats = impressionStats;
                                                    wrapperTag.omSettings = vastParser.omSettings;
                                                    // A non-empty banner id on the parent wins over the
                                                    // one the VastParser read from this document, so the
                                                    // id found nearest the start of a chain is kept.
                                                    if (TextUtils.isEmpty(bannerId)) {
                                                        bannerId = vastParser.bannerId;
                                                    }
                                                    wrapperTag.bannerId = bannerId;
                                                    AdTag nextTag = vastParser.wrapperTag;
                                                    // Companions and every player and click setting are
                                                    // inherited unchanged from the parent. The child tag
                                                    // therefore behaves as configured at the start of
                                                    // the chain, not by this wrapper.
                                                    nextTag.companionBanners = companionBanners;
                                                    nextTag.allowClose = parentTag.allowClose;
                                                    nextTag.hasPause = parentTag.hasPause;
                                                    nextTag.allowSeek = parentTag.allowSeek;
                                                    nextTag.allowSkip = parentTag.allowSkip;
                                                    nextTag.allowTrackChange = parentTag.allowTrackChange;
                                                    nextTag.directLink = parentTag.directLink;
                                                    nextTag.openInBrowser = parentTag.openInBrowser;
                                                    nextTag.allowCloseDelay = parentTag.allowCloseDelay;
                                                    nextTag.allowReplay = parentTag.allowReplay;
                                                    nextTag.adChoices = parentTag.adChoices;
                                                    nextTag.advertisingLabel = parentTag.advertisingLabel;
                                                    // The child's tracking collects this wrapper's
                                                    // tracking and progress stats, then the parent's
                                                    // tracking is merged in with -1.0f. On the inline
                                                    // path, banners merge the parent's tracking with
                                                    // their own duration instead.
                                                    TrackingData wrapperTracking = nextTag.trackingData;
                                                    wrapperTracking.addStats(trackingStats);
                                                    wrapperTracking.progressStats.addAll(progressStats);
                                                    wrapperTracking.merge(parentTracking, -1.0f);
                                                    AdTag childTag = vastParser.wrapperTag;
                                                    // Appended to the parent's childTags rather than the
                                                    // VastParser's own tag, so follow-up requests are
                                                    // gathered on the tag that produced this markup.
                                                    parentTag.childTags.add(childTag);
                                                } else {
                                                    MyTargetLog.log(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                                }
                                            } else {
                                                // skipTag consumes the whole Wrapper subtree, so the
                                                // walk resumes at the next sibling. No child tag and
                                                // no banners come from this wrapper.
                                                MyTargetLog.log(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                                VastParser.skipTag(parser);
                                            }
                                        } else if ("InLine".equals(name)) {
                                            // InLine children are parsed as in a wrapper, except
                                            // that VASTAdTagURI is not recognised and is skipped
                                            // along with any other unknown element.
                                            vastParser.isWrapper = false;
                                            MyTargetLog.log(null, "VastParser: VAST file contains inline ad information.");
                                            while (VastParser.nextTag(parser) == 2) {
                                                if (VastParser.getEventType(parser) == 2) {
                                                    String childName = parser.getName();
                                                    if ("Impression".equals(childName)) {
                                                        vastParser.parseImpression(parser);
                                                    } else if ("Creatives".equals(childName)) {
                                                        vastParser.parseCreatives(parser);
                                                    } else if ("Extensions".equals(childName)) {
                                                        vastParser.parseExtensions(parser);
                                                    } else if ("AdVerifications".equals(childName)) {
                                                        vastParser.parseAdVerifications(parser);
                                                    } else {
                                                        VastParser.skipTag(parser);
                                                    }
                                                }
                                            }
                                            // Runs over every banner in the VastParser's list at
                                            // this point, including any added while parsing an
                                            // earlier Ad in the same document.
                                            int index = 0;
                                            while (index < banners.size()) {
                                                BannerExtras banner = (BannerExtras) banners.get(index);
                                                TrackingData bannerTracking = banner.trackingData;
                                                // Tracking inherited from the parent tag is merged
                                                // into each banner with that banner's own duration.
                                                bannerTracking.merge(parentTracking, banner.duration);
                                                // Same id rule as for wrappers: the parent's
                                                // non-empty id wins, else the VastParser's.
                                                String bannerId = parentTag.bannerId;
                                                if (TextUtils.isEmpty(bannerId)) {
                                                    bannerId = vastParser.bannerId;
                                                }
                                                banner.id = bannerId;
                                                Iterator progressIterator = progressStats.iterator();
                                                while (progressIterator.hasNext()) {
                                                    ProgressStat progressStat = (ProgressStat) progressIterator.next();
                                                    // Progress stats are re-added per banner through
                                                    // addProgressStat from each stat's value and url,
                                                    // rather than copied as whole objects.
                                                    vastParser.addProgressStat(progressStat.value, progressStat.url, banner);
                                                }
                                                bannerTracking.addStats(trackingStats);
                                                // Every banner gets all companions collected so far,
                                                // inherited ones included.
                                                Iterator companionIterator = companionBanners.iterator();
                                                while (companionIterator.hasNext()) {
                                                    CompanionBanner companion = (CompanionBanner) companionIterator.next();
                                                    banner.companionBanners.add(companion);
                                                }
                                                // Impressions go only to the first banner, so a
                                                // multi-banner ad carries each impression stat on a
                                                // single banner.
                                                if (index == 0) {
                                                    bannerTracking.addStats(impressionStats);
                                                }
                                                banner.omSettings = vastParser.omSettings;
                                                index++;
                                            }
                                        } else {
                                            VastParser.skipTag(parser);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With no banners, NO_VAST_BANNERS is reported and adResult is returned as it came in,
            // possibly null.
            if (banners.isEmpty()) {
                errorReporter.report(AdError.NO_VAST_BANNERS);
            } else {
                if (adResult == null) {
                    adResult = new AdResult();
                }
                // Only the first banner is used. It is the one that received the impression stats
                // above.
                BannerExtras videoBanner = (BannerExtras) banners.get(0);
                BannerData bannerData = new BannerData();
                bannerData.id = videoBanner.getId();
                bannerData.videoBanner = videoBanner;
                bannerData.bannerType = 1;
                bannerData.creativeType = videoBanner.creativeType;
                bannerData.creativeFormat = videoBanner.creativeFormat;
                // These overrides come from the method's adTag parameter. Boolean settings
                // override the banner only when non-null, so null means unset.
                bannerData.adChoices = adTag.adChoices;
                Boolean allowClose = adTag.allowClose;
                if (allowClose != null) {
                    videoBanner.allowClose = allowClose;
                }
                Boolean hasPause = adTag.hasPause;
                if (hasPause != null) {
                    videoBanner.hasPause = hasPause;
                }
                Boolean allowReplay = adTag.allowReplay;
                if (allowReplay != null) {
                    videoBanner.allowReplay = allowReplay;
                }
                Boolean directLink = adTag.directLink;
                if (directLink != null) {
                    bannerData.directLink = directLink;
                }
                Boolean openInBrowser = adTag.openInBrowser;
                if (openInBrowser != null) {
                    bannerData.openInBrowser = openInBrowser;
                }
                // A negative delay means unset and leaves the banner's own value. For example -1
                // keeps it, while 0 sets a zero delay.
                float allowCloseDelay = adTag.allowCloseDelay;
                if (allowCloseDelay >= 0.0f) {
                    videoBanner.allowCloseDelay = allowCloseDelay;
                }
                // The video's "click" and "ctaClick" stats are copied onto the BannerData's own
                // tracking as well.
                TrackingData videoTracking = videoBanner.trackingData;
                ArrayList clickStats = videoTracking.getStats("click");
                TrackingData bannerTracking = bannerData.trackingData;
                bannerTracking.addStats(clickStats);
                bannerTracking.addStats(videoTracking.getStats("ctaClick"));
                // The creative is set before the companion search, so the result holds the video
                // banner even when no companion yields a creative.
                adResult.creative = bannerData;
                // Falls back to the video banner's OM settings when the BannerData has none.
                if (bannerData.omSettings == null) {
                    bannerData.omSettings = videoBanner.omSettings;
                }
                // the first companion that yields a creative is attached to the banner
                Iterator companionIterator = new ArrayList(videoBanner.companionBanners).iterator();
                while (companionIterator.hasNext()) {
                    CompanionBanner companion = (CompanionBanner) companionIterator.next();
                    TrackingData companionTracking = companion.trackingData;
                    AdCreative companionCreative;
                    // A companion with an HTML resource becomes a VideoCreative holding that
                    // resource as source. One with only an image URL becomes an HtmlCreative
                    // holding one image sized from the companion. A companion with neither is
                    // passed over.
                    if (companion.htmlResource != null) {
                        VideoCreative videoCreative = new VideoCreative();
                        videoCreative.creativeId = companion.creativeId;
                        videoCreative.source = companion.htmlResource;
                        // Companion tracking is merged with 0.0f here, unlike the -1.0f used for
                        // wrapper tags.
                        videoCreative.trackingData.merge(companionTracking, 0.0f);
                        videoCreative.creativeType = companion.creativeType;
                        companionCreative = videoCreative;
                    } else if (companion.imageUrl != null) {
                        HtmlCreative htmlCreative = new HtmlCreative();
                        htmlCreative.creativeId = companion.creativeId;
                        String imageUrl = companion.imageUrl;
                        if (imageUrl != null) {
                            int width = companion.width;
                            int height = companion.height;
                            ImageData image = new BannerImageHolder(imageUrl);
                            image.width = width;
                            image.height = height;
                            htmlCreative.images.add(image);
                            htmlCreative.trackingData.merge(companionTracking, 0.0f);
                            htmlCreative.creativeType = companion.creativeType;
                        }
                        companionCreative = htmlCreative;
                    } else {
                        companionCreative = null;
                    }
                    // The first companion that yields a creative is attached, and the method
                    // returns at once. Later companions are ignored, and if none qualify the final
                    // return is reached without a companion.
                    if (companionCreative != null) {
                        bannerData.companion = companionCreative;
                        return adResult;
                    }
                }
            }
        } else {
            // Any markup not starting like VAST is handed to the JSON helper. A null result is
            // reported as INVALID_JSON, and adResult is returned unchanged.
            JSONObject json = BaseAdParser.parseJson(markup, listener, adLoader, list, errorReporter);
            if (json == null) {
                errorReporter.report(AdError.INVALID_JSON);
            } else {
                if (adResult == null) {
                    adResult = new AdResult();
                }
                // Overwritten on every JSON parse, so a response without the key replaces any
                // earlier script with an empty string.
                this.mraidScript = json.optString("mraid.js");
                String format = adConfig.format;
                JSONObject section;
                // "fullscreen" and "rewarded" formats share a lookup order: the "fullscreen"
                // section first, then "rewarded". For example a rewarded request whose JSON holds
                // only "fullscreen" uses that section. Every other format is used directly as the
                // key.
                if ("fullscreen".equals(format) || "rewarded".equals(format)) {
                    section = json.optJSONObject("fullscreen");
                    if (section == null) {
                        section = json.optJSONObject("rewarded");
                    }
                } else {
                    section = json.optJSONObject(format);
                }
                // With no section, mediation is tried only when enabled and a "mediation" object
                // exists. NO_SECTION is reported even when a mediation result was stored.
                if (section == null) {
                    if (adConfig.mediationEnabled) {
                        JSONObject mediationJson = json.optJSONObject("mediation");
                        if (mediationJson != null) {
                            MediationParser mediationParser = new MediationParser(this, adTag, adConfig, context);
                            MediationResult mediationResult = mediationParser.parse(mediationJson, errorReporter);
                            if (mediationResult != null) {
                                adResult.mediationResult = mediationResult;
                            }
                        }
                    }
                    errorReporter.report(AdError.NO_SECTION);
                } else {
                    JSONArray bannersJson = section.optJSONArray("banners");
                    // A missing or empty banners array is reported as NO_VALID_BANNER.
                    if (bannersJson == null || bannersJson.length() <= 0) {
                        errorReporter.report(AdError.NO_VALID_BANNER);
                    } else {
                        // Only the first entry is read. If it is not a JSON object, nothing is
                        // reported and adResult is returned without a creative.
                        JSONObject bannerJson = bannersJson.optJSONObject(0);
                        if (bannerJson != null) {
                            // An "additionalData" banner is not a creative but a pointer to
                            // another request. It becomes a child tag, and no creative is set.
                            if ("additionalData".equals(bannerJson.optString("type", ""))) {
                                AdditionalDataParser additionalDataParser = new AdditionalDataParser(adTag, adConfig, context);
                                int redirects = adTag.redirectCount;
                                AdTag additionalTag;
                                // Uses the same cap of 5 as VAST wrappers on the shared
                                // redirectCount, so wrapper and additionalData hops count
                                // together. Unlike the VAST path, this case is also reported to
                                // errorReporter.
                                if (redirects >= 5) {
                                    errorReporter.report(AdError.REDIRECT_LIMIT_EXCEEDED);
                                    MyTargetLog.log(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                                    additionalTag = null;
                                } else {
                                    // The entry's id defaults to the current tag's id.
                                    int id = bannerJson.optInt("id", adTag.id);
                                    String url = bannerJson.optString("url");
                                    if (TextUtils.isEmpty(url)) {
                                        errorReporter.report(AdError.NO_ADDITIONAL_DATA_URL);
                                        additionalDataParser.reportError("Required field", "No url in additionalData Id = " + id);
                                        additionalTag = null;
                                    } else {
                                        additionalTag = new AdTag(url, null);
                                        additionalTag.redirectCount = redirects + 1;
                                        additionalTag.id = id;
                                        // Each of these falls back to the new tag's own value when
                                        // the key is absent.
                                        additionalTag.doAfter = bannerJson.optBoolean("doAfter", additionalTag.doAfter);
                                        additionalTag.doOnEmptyResponseFromId = bannerJson.optInt("doOnEmptyResponseFromId", additionalTag.doOnEmptyResponseFromId);
                                        additionalTag.midrollPoint = bannerJson.optBoolean("isMidrollPoint", additionalTag.midrollPoint);
                                        // Inheritance rule for everything below: a value already
                                        // set on the current tag wins, and JSON fills in only when
                                        // the tag's value is unset. Unset means null for Booleans
                                        // and negative for numbers. For example, a tag delay of -1
                                        // with JSON 3.5 gives 3.5, while a tag delay of 2 stays 2
                                        // whatever the JSON holds.
                                        float allowCloseDelay = adTag.allowCloseDelay;
                                        if (allowCloseDelay < 0.0f) {
                                            allowCloseDelay = (float) bannerJson.optDouble("allowCloseDelay", additionalTag.allowCloseDelay);
                                        }
                                        additionalTag.allowCloseDelay = allowCloseDelay;
                                        Boolean allowClose = adTag.allowClose;
                                        if (allowClose == null) {
                                            // The JSON value is used only when the key is present.
                                            // An absent key leaves null (unset) rather than false.
                                            allowClose = bannerJson.has("allowClose") ? Boolean.valueOf(bannerJson.optBoolean("allowClose")) : null;
                                        }
                                        additionalTag.allowClose = allowClose;
                                        Boolean hasPause = adTag.hasPause;
                                        // Nested form of the same rule: the tag's non-null value,
                                        // else the JSON value if the key exists, else null.
                                        additionalTag.hasPause = hasPause == null ? bannerJson.has("hasPause") ? Boolean.valueOf(bannerJson.optBoolean("hasPause")) : hasPause : hasPause;
                                        Boolean allowSeek = adTag.allowSeek;
                                        additionalTag.allowSeek = allowSeek == null ? bannerJson.has("allowSeek") ? Boolean.valueOf(bannerJson.optBoolean("allowSeek")) : allowSeek : allowSeek;
                                        Boolean allowSkip = adTag.allowSkip;
                                        additionalTag.allowSkip = allowSkip == null ? bannerJson.has("allowSkip") ? Boolean.valueOf(bannerJson.optBoolean("allowSkip")) : allowSkip : allowSkip;
                                        Boolean allowTrackChange = adTag.allowTrackChange;
                                        additionalTag.allowTrackChange = allowTrackChange == null ? bannerJson.has("allowTrackChange") ? Boolean.valueOf(bannerJson.optBoolean("allowTrackChange")) : allowTrackChange : allowTrackChange;
                                        Boolean openInBrowser = adTag.openInBrowser;
                                        additionalTag.openInBrowser = openInBrowser == null ? bannerJson.has("openInBrowser") ? Boolean.valueOf(bannerJson.optBoolean("openInBrowser")) : openInBrowser : openInBrowser;
                                        Boolean directLink = adTag.directLink;
                                        additionalTag.directLink = directLink == null ? bannerJson.has("directLink") ? Boolean.valueOf(bannerJson.optBoolean("directLink")) : directLink : directLink;
                                        Boolean allowReplay = adTag.allowReplay;
                                        additionalTag.allowReplay = allowReplay == null ? bannerJson.has("allowReplay") ? Boolean.valueOf(bannerJson.optBoolean("allowReplay")) : allowReplay : allowReplay;
                                        Boolean allowBackButton = adTag.allowBackButton;
                                        additionalTag.allowBackButton = allowBackButton == null ? bannerJson.has("allowBackButton") ? Boolean.valueOf(bannerJson.optBoolean("allowBackButton")) : allowBackButton : allowBackButton;
                                        Boolean automute = adTag.automute;
                                        additionalTag.automute = automute == null ? bannerJson.has("automute") ? Boolean.valueOf(bannerJson.optBoolean("automute")) : automute : automute;
                                        Boolean autoplay = adTag.autoplay;
                                        additionalTag.autoplay = autoplay == null ? bannerJson.has("autoplay") ? Boolean.valueOf(bannerJson.optBoolean("autoplay")) : autoplay : autoplay;
                                        // Negative style or click area on the tag means unset and
                                        // is filled from JSON or the new tag's default.
                                        int style = adTag.style;
                                        if (style < 0) {
                                            style = bannerJson.optInt("style", additionalTag.style);
                                        }
                                        additionalTag.style = style;
                                        int clickArea = adTag.clickArea;
                                        if (clickArea < 0) {
                                            clickArea = bannerJson.optInt("clickArea", additionalTag.clickArea);
                                        }
                                        additionalTag.clickArea = clickArea;
                                        // Resolved like the Booleans above. It also decides error
                                        // logging for the AdChoices parse below, where null counts
                                        // as true.
                                        Boolean logErrors = adTag.logErrors;
                                        if (logErrors == null) {
                                            logErrors = bannerJson.has("logErrors") ? Boolean.valueOf(bannerJson.optBoolean("logErrors")) : null;
                                        }
                                        additionalTag.logErrors = logErrors;
                                        // Filled from JSON only when the tag's point is negative
                                        // and the key exists. A negative JSON value is reported
                                        // and stored as -1. With no key, the tag's negative value
                                        // is kept.
                                        float point = adTag.point;
                                        if (point < 0.0f && bannerJson.has("point")) {
                                            point = (float) bannerJson.optDouble("point");
                                            if (point < 0.0f) {
                                                additionalDataParser.reportError("Bad value", "Wrong value -1.0 for point in additionalData object");
                                                point = -1.0f;
                                            }
                                        }
                                        additionalTag.point = point;
                                        // pointP must lie in 0 to 100 inclusive. For example 150
                                        // is reported and stored as -1, while 50 is kept.
                                        float pointP = adTag.pointP;
                                        if (pointP < 0.0f && bannerJson.has("pointP")) {
                                            pointP = (float) bannerJson.optDouble("pointP");
                                            if (pointP < 0.0f || pointP > 100.0f) {
                                                additionalDataParser.reportError("Bad value", "Wrong value " + pointP + " for pointP in additionalData object");
                                                pointP = -1.0f;
                                            }
                                        }
                                        additionalTag.pointP = pointP;
                                        // The current tag's impression stats are copied onto the
                                        // new tag. They are appended if it already has a list, or
                                        // the copy becomes its list.
                                        ArrayList parentImpressions = adTag.impressionStats;
                                        ArrayList impressionsCopy = parentImpressions != null ? new ArrayList(parentImpressions) : null;
                                        ArrayList tagImpressions = additionalTag.impressionStats;
                                        if (tagImpressions == null) {
                                            additionalTag.impressionStats = impressionsCopy;
                                        } else if (impressionsCopy != null) {
                                            tagImpressions.addAll(impressionsCopy);
                                        }
                                        // The current tag's OM settings are inherited. When the
                                        // entry has "omdata", the parser gets them as a base and
                                        // its result replaces them.
                                        OmSettings omSettings = adTag.omSettings;
                                        JSONObject omData = bannerJson.optJSONObject("omdata");
                                        if (omData != null) {
                                            omSettings = new OmDataParser(adConfig, adTag.url, true, context).parse(omSettings, omData);
                                        }
                                        additionalTag.omSettings = omSettings;
                                        // Each object in "serviceStatistics" is parsed. Non-object
                                        // entries and entries the parser rejects are dropped.
                                        JSONArray serviceStatistics = bannerJson.optJSONArray("serviceStatistics");
                                        TrackingParser statsParser = additionalDataParser.statsParser;
                                        if (serviceStatistics != null) {
                                            for (int i = 0; i < serviceStatistics.length(); i++) {
                                                JSONObject statJson = serviceStatistics.optJSONObject(i);
                                                if (statJson != null) {
                                                    BaseStat stat = statsParser.parseStat(statJson, -1.0f);
                                                    if (stat != null) {
                                                        additionalTag.serviceStats.add(stat);
                                                    }
                                                }
                                            }
                                        }
                                        // The entry's own tracking stats are parsed onto the new
                                        // tag's trackingData, keyed by the tag id as a string.
                                        statsParser.parseStats(additionalTag.trackingData, bannerJson, String.valueOf(additionalTag.id), -1.0f);
                                        // An AdChoices object already on the tag wins. Otherwise
                                        // it is parsed from the entry with the slot id and the new
                                        // tag's params.
                                        AdChoices adChoices = adTag.adChoices;
                                        if (adChoices == null) {
                                            JSONObject adChoicesJson = bannerJson.optJSONObject("adChoices");
                                            if (adChoicesJson != null) {
                                                int slotId = adConfig.slotId;
                                                adChoices = AdChoicesParser.parse(adChoicesJson, null, additionalTag.params, slotId, logErrors != null ? logErrors.booleanValue() : true, context);
                                            }
                                        }
                                        additionalTag.adChoices = adChoices;
                                        // The label is taken from JSON only when the tag has none
                                        // and the key exists.
                                        String advertisingLabel = adTag.advertisingLabel;
                                        if (advertisingLabel == null && bannerJson.has("advertisingLabel")) {
                                            advertisingLabel = bannerJson.optString("advertisingLabel");
                                        }
                                        additionalTag.advertisingLabel = advertisingLabel;
                                    }
                                }
                                // The new tag is appended to the current tag's childTags. The
                                // method then returns adResult without setting a creative on it.
                                if (additionalTag != null) {
                                    adTag.childTags.add(additionalTag);
                                }
                            } else {
                                // Any other banner type is built into a creative. When the factory
                                // returns null, nothing is reported here, unlike parseJsonAd, and
                                // adResult is returned without a creative.
                                AdCreativeFactory adCreativeFactory = new AdCreativeFactory(adTag, adConfig, context);
                                AdCreative adCreative = adCreativeFactory.parse(bannerJson, this.mraidScript, errorReporter);
                                if (adCreative != null) {
                                    adResult.creative = adCreative;
                                    return adResult;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached after every failure and after the additionalData or companionless VAST cases.
        // adResult is null only if it came in null and no branch created one.
        return adResult;
    }
}
