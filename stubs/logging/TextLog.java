// Stand-in for a myTarget SDK internal (logs a message prefix and a value).
package logging;

import android.util.Log;

public final class TextLog {
    public static void log(StringBuilder prefix, String text, Object source) {
        Log.d("MyTarget", prefix.append(text).toString());
    }
}
