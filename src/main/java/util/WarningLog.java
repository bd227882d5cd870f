/*
 * Logs a throwable at warning level by appending it to the caller's prefix builder.
 */
package util;

import android.util.Log;

public final class WarningLog {
    public static void log(Throwable error, StringBuilder prefix, Object source) {
        Log.w("MyTarget", prefix.append(error).toString());
    }
}
