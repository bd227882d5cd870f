/*
 * Holds one parsed ad banner as public mutable fields, with an instance initializer that gives
 * every non-null string field an empty default, sets adType to "web", state to AdState.DEFAULT,
 * clears the load and click flags, and sets shade to (1.0, 0.5, 0). getCtaText works out the
 * button label from ctaText and adType, and the width and height getters return fields the caller
 * fills in.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import measurement.OmSettings;
import media.BannerImageHolder;
import com.my.target.AdChoices;

public class AdBanner implements SlotPayload {
    @NonNull
    public final TrackingData tracking = new TrackingData();

    @NonNull
    public final Vec3 shade;
    {
        // This initializer runs before any constructor body, so a subclass constructor such as
        // PromoBanner's can replace state after it has been set to DEFAULT here.
        Vec3 vec3 = new Vec3();
        vec3.x = 1.0f;
        vec3.y = 0.5f;
        vec3.z = 0f;
        shade = vec3;
        adId = "";
        bannerName = "";
        brand = "";
        iconUrl = "";
        sponsor = "";
        landingUrl = "";
        trackingUrl = "";
        // Because the default is "web", getCtaText returns "Visit" unless a caller sets adType to
        // "store" or fills ctaText.
        adType = "web";
        subtitle = "";
        state = AdState.DEFAULT;
        loaded = false;
        expired = false;
        clicked = false;
        clickCount = 0;
        body = "";
        footer = "";
        enabled = true;
    }
    @NonNull
    public String footer;
    public boolean enabled;
    @Nullable
    public AdChoices adChoices;
    @NonNull
    public String adType;
    @NonNull
    public String bannerName;
    @Nullable
    public String ctaText;
    @NonNull
    public String body;
    @Nullable
    public String bannerNameDefault;
    @NonNull
    public String adId;
    public int width;
    public int height;
    @NonNull
    public String trackingUrl;
    @Nullable
    public BannerImageHolder mainImage;
    @Nullable
    public BannerImageHolder secondaryImage;
    @Nullable
    public String title;
    @Nullable
    public String description;
    @NonNull
    public String brand;
    @NonNull
    public String iconUrl;
    public float rating;
    public int votes;
    @Nullable
    public BannerImageHolder icon;
    @Nullable
    public String disclaimer;
    @NonNull
    public String landingUrl;
    @Nullable
    public String category;
    @Nullable
    public String bundleId;
    @Nullable
    public String advertisingDisclosure;
    @NonNull
    public String sponsor;
    public float duration;
    @NonNull
    public String subtitle;
    @NonNull
    public AdState state;
    public boolean loaded;
    public boolean expired;
    public boolean clicked;
    public int clickCount;
    @Nullable
    public String type;
    /** Display timeout in seconds; 0 when not given. */
    public int timeout;
    @Nullable
    public String mraidJs;
    @Nullable
    public String markup;
    @Nullable
    public org.json.JSONObject viewability;
    /** Whether validation warnings are sent for this banner (JSON logErrors). */
    public boolean logErrors = true;
    @Nullable
    public AdChoices videoData;

    /**
     * An explicit ctaText always wins; when it is null, adType "store" gives "Install" and any
     * other value, such as "web", gives "Visit".
     */
    @NonNull
    public final String getCtaText() {
        String text = this.ctaText;
        if (text == null) {
            if ("store".equals(this.adType)) {
                text = "Install";
            } else {
                text = "Visit";
            }
        }
        return text;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }
}
