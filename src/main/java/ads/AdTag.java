/*
 * Carries one request URL and its parameters, plus the settings parsed for it; child tags form a
 * tree, and each tag keeps its own stats and tracking data.
 */
package ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.my.target.AdChoices;
import measurement.OmSettings;

/**
 * One ad request URL with the settings inherited along a wrapper or additionalData chain.
 * Unset flags are null, unset numbers negative.
 */
public final class AdTag {
    public final String url;
    public final Map<String, String> params;
    public final ArrayList<AdTag> childTags = new ArrayList<>();
    public final ArrayList<BaseStat> serviceStats = new ArrayList<>();
    public final TrackingData trackingData = new TrackingData();
    public ArrayList impressionStats;
    public ArrayList companionBanners;
    public int redirectCount;
    public int id;
    public String bannerId;
    public String slotId;
    public String slotName;
    public String advertisingLabel;
    public OmSettings omSettings;
    public AdChoices adChoices;
    /**
     * Boxed so that null can stand for unset rather than false; check for null before unboxing.
     */
    public Boolean allowClose, hasPause, allowSeek, allowSkip, allowTrackChange, directLink, openInBrowser,
            allowReplay, allowBackButton, automute, autoplay, logErrors;
    public float allowCloseDelay = -1.0f;
    public float point = -1.0f;
    public float pointP = -1.0f;
    public int style = -1;
    public int clickArea = -1;
    public boolean doAfter;
    public boolean midrollPoint;
    public int doOnEmptyResponseFromId = -1;

    public AdTag(String url, Map<String, String> params) {
        this.url = url;
        // A null map becomes an empty mutable one, so params is never null.
        this.params = params != null ? params : new HashMap<>();
    }
}
