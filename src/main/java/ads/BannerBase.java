/*
 * Plain fields that BannerParser.parse fills from JSON, with placementId copied from id.
 */
package ads;

/**
 * Fields common to the parsed banner parts (video banner, companion).
 */
public class BannerBase {
    public final TrackingData trackingData = new TrackingData();
    public String id;
    public String placementId;
    public String type;
    public String creativeType;
    public int width;
    public int height;
    public float duration;
    /** Whether problems found in this banner are reported. */
    public boolean active = true;

    public String getId() {
        return id;
    }
}
