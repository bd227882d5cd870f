/*
 * Reads one VAST document from an XmlPullParser into impression, tracking, progress and companion
 * lists, video banners, an optional OmSettings and the first creative id. The static helpers turn
 * parser exceptions into Integer.MIN_VALUE or "". Because every loop continues only while nextTag
 * returns START_TAG, an error ends reading at each level instead of throwing. isWrapper is set
 * from outside and decides whether a Linear element yields a banner.
 */
package ads;

import java.util.ArrayList;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import measurement.OmSettings;
import media.VideoMediaSize;

/**
 * State and element readers for one VAST document; AdMarkupParser walks the Ad/InLine/Wrapper
 * levels. Each read* method starts on an element's START_TAG and ends on its END_TAG.
 */
public final class VastParser {
    public final AdConfig adConfig;
    public final AdTag adTag;
    public final ArrayList<BannerExtras> banners = new ArrayList<>();
    public final ArrayList<BaseStat> impressionStats = new ArrayList<>();
    public final ArrayList<CompanionBanner> companionBanners = new ArrayList<>();
    public final ArrayList<ProgressStat> progressStats = new ArrayList<>();
    public final ArrayList<BaseStat> trackingStats = new ArrayList<>();
    /**
     * Must be set before parseCreatives runs, because parseLinear reads it at the end of every
     * Linear element.
     */
    public boolean isWrapper;
    public AdTag wrapperTag;
    public OmSettings omSettings;
    /**
     * Holds the first Creative id found; later creatives never replace it.
     */
    public String bannerId;

    public VastParser(AdConfig adConfig, AdTag adTag) {
        this.adConfig = adConfig;
        this.adTag = adTag;
    }

    public static int getEventType(XmlPullParser parser) {
        try {
            return parser.getEventType();
        } catch (Exception e) {
            // Integer.MIN_VALUE matches no XmlPullParser event type, so callers can treat it as
            // the error value.
            return Integer.MIN_VALUE;
        }
    }

    public static int nextEvent(XmlPullParser parser) {
        try {
            return parser.next();
        } catch (Exception e) {
            MyTargetLog.log(null, "VastParser: parse error - " + e);
            return Integer.MIN_VALUE;
        }
    }

    /** Moves to the next start or end tag and returns its type (1 at the end of the document). */
    public static int nextTag(XmlPullParser parser) {
        int event;
        // TEXT, comment and other events are passed over. On a parse error this returns
        // Integer.MIN_VALUE, so the callers' START_TAG loops stop.
        do {
            event = nextEvent(parser);
        } while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_TAG
                && event != XmlPullParser.END_DOCUMENT && event != Integer.MIN_VALUE);
        return event;
    }

    public static String readText(XmlPullParser parser) {
        try {
            // nextText requires a START_TAG and leaves the parser on the matching END_TAG, which
            // keeps the rule that every read ends on its element's end tag. On failure it returns
            // "", which callers treat as a missing value.
            return parser.nextText().trim();
        } catch (Exception e) {
            MyTargetLog.log(null, "VastParser: unable to read text - " + e);
            return "";
        }
    }

    public static void skipTag(XmlPullParser parser) {
        if (getEventType(parser) != XmlPullParser.START_TAG) {
            return;
        }
        // Counts nesting from the current start tag. Example: for <A><B/></A>, the start of B
        // raises the depth to 2, the end of B lowers it to 1, and the end of A brings it to 0, so
        // reading stops on A's end tag.
        int depth = 1;
        while (depth > 0) {
            int event = nextEvent(parser);
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT || event == Integer.MIN_VALUE) {
                return;
            }
        }
    }

    public void parseImpression(XmlPullParser parser) {
        String url = readText(parser);
        if (!url.isEmpty()) {
            impressionStats.add(new BaseStat("impression", url));
        }
    }

    public void parseCreatives(XmlPullParser parser) {
        // For each Creative, the inner loop reads its children up to the Creative end tag, so the
        // next outer nextTag moves past it. The outer loop ends at the Creatives end tag.
        while (nextTag(parser) == XmlPullParser.START_TAG) {
            if (!"Creative".equals(parser.getName())) {
                skipTag(parser);
                continue;
            }
            // The id is null when the attribute is absent, so bannerId can stay null until a later
            // creative has an id.
            String creativeId = parser.getAttributeValue(null, "id");
            if (bannerId == null) {
                bannerId = creativeId;
            }
            while (nextTag(parser) == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("Linear".equals(name)) {
                    parseLinear(parser);
                } else if ("CompanionAds".equals(name)) {
                    parseCompanions(parser);
                } else {
                    skipTag(parser);
                }
            }
        }
    }

    private void parseLinear(XmlPullParser parser) {
        // -1 means the duration is unknown. TrackingEvents only gets seconds for its quartiles
        // when Duration comes before it in the document; otherwise those stats keep their percent
        // with value -1.
        float duration = -1.0f;
        ArrayList<VideoMediaSize> mediaFiles = new ArrayList<>();
        while (nextTag(parser) == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("Duration".equals(name)) {
                duration = parseDuration(readText(parser));
            } else if ("TrackingEvents".equals(name)) {
                parseTracking(parser, duration, trackingStats, progressStats);
            } else if ("VideoClicks".equals(name)) {
                while (nextTag(parser) == XmlPullParser.START_TAG) {
                    if ("ClickTracking".equals(parser.getName())) {
                        String url = readText(parser);
                        if (!url.isEmpty()) {
                            trackingStats.add(new BaseStat("click", url));
                        }
                    } else {
                        skipTag(parser);
                    }
                }
            } else if ("MediaFiles".equals(name)) {
                while (nextTag(parser) == XmlPullParser.START_TAG) {
                    if ("MediaFile".equals(parser.getName())) {
                        // Attributes are read before readText because nextText moves the parser
                        // off the start tag. A missing or malformed size becomes 0, and the check
                        // below drops that file.
                        int width = toInt(parser.getAttributeValue(null, "width"));
                        int height = toInt(parser.getAttributeValue(null, "height"));
                        String url = readText(parser);
                        if (!url.isEmpty() && width > 0 && height > 0) {
                            mediaFiles.add(new VideoMediaSize(url, width, height));
                        }
                    } else {
                        skipTag(parser);
                    }
                }
            } else {
                skipTag(parser);
            }
        }
        // A wrapper's Linear only carries tracking; an inline one needs a duration and a media file.
        if (isWrapper) {
            return;
        }
        // VideoMediaSize.select chooses from the collected files by the configured quality; a null
        // result skips the creative below.
        VideoMediaSize mediaFile = VideoMediaSize.select(adConfig.videoQuality, mediaFiles);
        if (duration <= 0.0f || mediaFile == null) {
            MyTargetLog.log(null, "VastParser: linear creative without duration or media files skipped");
            return;
        }
        // The banner gets only its type, duration and size; this Linear's tracking stays in the
        // parser's shared lists.
        BannerExtras banner = new BannerExtras();
        banner.type = "video";
        banner.duration = duration;
        banner.videoSize = mediaFile;
        banner.width = mediaFile.width;
        banner.height = mediaFile.height;
        banners.add(banner);
    }

    private void parseCompanions(XmlPullParser parser) {
        while (nextTag(parser) == XmlPullParser.START_TAG) {
            if (!"Companion".equals(parser.getName())) {
                skipTag(parser);
                continue;
            }
            CompanionBanner companion = new CompanionBanner();
            // Every Companion is added, even one without an image or HTML resource. Missing sizes
            // are 0.
            companion.creativeId = parser.getAttributeValue(null, "id");
            companion.width = toInt(parser.getAttributeValue(null, "width"));
            companion.height = toInt(parser.getAttributeValue(null, "height"));
            while (nextTag(parser) == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("StaticResource".equals(name)) {
                    // The creativeType attribute must be read before readText moves the parser to
                    // the end tag.
                    companion.creativeType = parser.getAttributeValue(null, "creativeType");
                    companion.imageUrl = readText(parser);
                } else if ("HTMLResource".equals(name)) {
                    companion.htmlResource = readText(parser);
                } else if ("TrackingEvents".equals(name)) {
                    // No duration is passed, so companion quartiles keep only their percent and
                    // value -1.
                    parseTracking(parser, -1.0f, companion.trackingData.stats, companion.trackingData.progressStats);
                } else {
                    skipTag(parser);
                }
            }
            companionBanners.add(companion);
        }
    }

    /** Quartiles become progress stats in percent, resolved to seconds when the duration is known. */
    private static void parseTracking(XmlPullParser parser, float duration, ArrayList<BaseStat> stats, ArrayList<ProgressStat> progress) {
        while (nextTag(parser) == XmlPullParser.START_TAG) {
            if (!"Tracking".equals(parser.getName())) {
                skipTag(parser);
                continue;
            }
            String event = parser.getAttributeValue(null, "event");
            String offset = parser.getAttributeValue(null, "offset");
            String url = readText(parser);
            if (event == null || url.isEmpty()) {
                continue;
            }
            // Example: firstQuartile becomes percent 25, and with a duration of 40 it becomes
            // value 10. "progress" with offset "00:00:05" keeps percent -1 and gets value 5. Other
            // events, and "progress" without an offset, become a plain BaseStat named after the
            // event.
            float percent = "start".equals(event) ? 0.0f : "firstQuartile".equals(event) ? 25.0f
                    : "midpoint".equals(event) ? 50.0f : "thirdQuartile".equals(event) ? 75.0f : -1.0f;
            if (percent >= 0.0f || ("progress".equals(event) && offset != null)) {
                ProgressStat stat = new ProgressStat("playheadReachedValue", url);
                stat.pValue = percent;
                // An offset that is not in HH:MM:SS form, such as a percentage, parses to -1.
                stat.value = percent < 0.0f ? parseDuration(offset) : duration > 0.0f ? duration * percent / 100.0f : -1.0f;
                progress.add(stat);
            } else {
                stats.add(new BaseStat(event, url));
            }
        }
    }

    public void parseExtensions(XmlPullParser parser) {
        // The whole Extensions element is skipped, child elements included.
        skipTag(parser);
    }

    public void parseAdVerifications(XmlPullParser parser) {
        while (nextTag(parser) == XmlPullParser.START_TAG) {
            if (!"Verification".equals(parser.getName())) {
                skipTag(parser);
                continue;
            }
            JSONObject verification = new JSONObject();
            try {
                verification.put("vendorKey", parser.getAttributeValue(null, "vendor"));
                while (nextTag(parser) == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("JavaScriptResource".equals(name)) {
                        verification.put("url", readText(parser));
                    } else if ("VerificationParameters".equals(name)) {
                        verification.put("parameters", readText(parser));
                    } else {
                        skipTag(parser);
                    }
                }
            } catch (Exception e) {
                // When a put fails, this verification is dropped and the loop moves on to the next
                // tag.
                continue;
            }
            // Created on the first verification, so omSettings stays null for a document without
            // verifications.
            if (omSettings == null) {
                omSettings = new OmSettings();
            }
            omSettings.verifications.add(verification);
        }
    }

    public void addProgressStat(float value, String url, BannerExtras banner) {
        // The position is given in seconds; pValue keeps its default.
        ProgressStat stat = new ProgressStat("playheadReachedValue", url);
        stat.value = value;
        banner.trackingData.progressStats.add(stat);
    }

    /** "HH:MM:SS" or "HH:MM:SS.mmm" in seconds; -1 when malformed. */
    static float parseDuration(String text) {
        // Example: "00:01:30.500" gives 0 * 3600 + 1 * 60 + 30.5 = 90.5. "01:30" has two parts and
        // gives -1. Hours and minutes must be whole numbers.
        String[] parts = text == null ? new String[0] : text.trim().split(":");
        if (parts.length != 3) {
            return -1.0f;
        }
        try {
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Float.parseFloat(parts[2]);
        } catch (NumberFormatException e) {
            return -1.0f;
        }
    }

    private static int toInt(String text) {
        try {
            // A null or non-numeric string gives 0.
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
