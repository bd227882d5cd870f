/*
 * Base of parsed creatives: ids, slot, media, logo and OM settings are filled by parsers after
 * construction, and each creative owns its tracking data. adMedia uses the library's AdChoices
 * type, not ads.AdChoices.
 */
package ads;

import com.my.target.AdChoices;
import measurement.OmSettings;
import media.BannerImageHolder;

public abstract class AdCreative {
    public final TrackingData trackingData = new TrackingData();
    public String creativeId;
    public String creativeType;
    public String slotId;
    public AdChoices adMedia;
    public BannerImageHolder logo;
    public OmSettings omSettings;
}
