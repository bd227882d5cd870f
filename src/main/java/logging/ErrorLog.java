/*
 * Logs a throwable at error level by appending it to the caller's prefix builder.
 */
package logging;

import android.util.Log;

public final class ErrorLog {
    public static void logError(Throwable error, StringBuilder prefix, Object source) {
        Log.e("MyTarget", prefix.append(error).toString());
    }
}
