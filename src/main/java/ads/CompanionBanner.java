/*
 * A companion banner with a creative id, an image URL and an HTML resource.
 */
package ads;

public final class CompanionBanner extends BannerBase {
    public String creativeId;
    public String imageUrl;
    public String htmlResource;
}
