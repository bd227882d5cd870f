package ads;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public final class UiUtils {
    public static Point getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
