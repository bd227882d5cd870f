/*
 * Response holding at most one banner, so its size is 0 or 1.
 */
package ads;

public final class BannerAdResponse extends AdResponse {
    public AdBanner banner;

    @Override
    public int getSize() {
        return banner == null ? 0 : 1;
    }
}
