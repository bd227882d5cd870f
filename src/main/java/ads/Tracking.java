/*
 * Turns each entry of a stats list into a URL and queues a request for it on one background
 * thread, so hits go out one at a time in list order; a failure is logged and does not stop the
 * rest.
 */
package ads;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Fires tracking URLs (stats or plain URLs) in the background. */
public final class Tracking {
    public static final Tracking instance = new Tracking();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void send(Context context, List stats) {
        if (stats == null) {
            return;
        }
        for (Object stat : stats) {
            // Entries that are not BaseStat are turned into text with String.valueOf, so plain URL
            // strings work as well.
            final String url = stat instanceof BaseStat ? ((BaseStat) stat).url : String.valueOf(stat);
            MyTargetLog.log(null, "Tracking: send " + url);
            executor.execute(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // Reading the response code is what sends the default GET request; the body is
                    // never read.
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (Exception e) {
                    MyTargetLog.warn(null, "Tracking: failed " + url + ": " + e);
                }
            });
        }
    }

    public static void sendStats(Context context, List stats) {
        send(context, stats);
    }

    /** A key resolves to the link it names; strict resolving accepts only http(s) links. */
    public static String resolve(String key, boolean strict) {
        if (key == null || (strict && !key.startsWith("http://") && !key.startsWith("https://"))) {
            return null;
        }
        return key;
    }
}
