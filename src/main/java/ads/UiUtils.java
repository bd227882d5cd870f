package ads;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public final class UiUtils {
    /** Screen density. */
    public static final class BannerActionListener {
        public static final float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Point getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The ad client id kept in the SDK's preferences, or null when none was given. */
    public static String getClientId(Context context) {
        return context.getSharedPreferences("mytarget_prefs", Context.MODE_PRIVATE).getString("client_id", null);
    }
}
