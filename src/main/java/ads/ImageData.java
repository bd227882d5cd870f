/*
 * An image URL fixed at construction, with a mutable size and a bitmap that stays null until
 * assigned.
 */
package ads;

public class ImageData {
    public final String url;
    public int width;
    public int height;

    public ImageData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public android.graphics.Bitmap bitmap;

    public android.graphics.Bitmap getBitmap() {
        return bitmap;
    }
}
