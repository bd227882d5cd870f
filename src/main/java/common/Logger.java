/*
 * Appending mutates the caller's builder; the combined text logs under MyTarget.
 */
package common;

import android.util.Log;

public final class Logger {
    public static void warn(StringBuilder prefix, String value, Object source) {
        Log.w("MyTarget", prefix.append(value).toString());
    }
}
