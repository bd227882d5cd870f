// Stand-in for a myTarget SDK internal (an image view with a placeholder size).
package ads;

import android.content.Context;
import android.widget.ImageView;

public class SizedImageView extends ImageView {
    public int placeholderWidth;
    public int placeholderHeight;

    public SizedImageView(Context context) {
        super(context);
    }

    public void setImageData(ImageData image) {
        setImageBitmap(image != null ? image.getBitmap() : null);
    }
}
