/*
 * Response holding a list of banners; its size is the list's length.
 */
package ads;

import java.util.ArrayList;

public final class BannerBundle extends AdResponse {
    public final ArrayList<BannerItem> banners = new ArrayList<>();

    @Override
    public int getSize() {
        return banners.size();
    }
}
