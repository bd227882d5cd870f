package ads;

import androidx.annotation.NonNull;

/**
 * Banner data model that holds a single URL
 */
public final class UrlBannerItem extends AdBanner {

    @NonNull
    public final String url;

    public UrlBannerItem(@NonNull String url) {
        // The URL is fixed at construction and never reassigned.
        this.url = url;
    }
}
