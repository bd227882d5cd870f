/*
 * Starts an ACTION_VIEW activity for the parsed URL. When no app handles the link, it logs a
 * warning instead of throwing.
 */
package ad.session;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Opens an ad's link in the app that handles it (the browser for web links). */
public class LinkOpener {
    public static void open(Context context, String url, Object source, Object listener, Object extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // An activity started from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("LinkOpener", "no app opens " + url);
        }
    }

    public static int compare(float a, float b) {
        // Float.compare orders -0.0 before 0.0 and ranks NaN above every other value.
        return Float.compare(a, b);
    }
}
