package util;

import android.util.Log;

public final class Config {
    public static void log(Throwable error, StringBuilder prefix, Object source) {
        Log.w("MyTarget", prefix.append(error).toString());
    }
}
