/*
 * Sends messages to android.util.Log under one shared tag at debug, warning or error level; the
 * three response hooks hand back the same object they receive.
 */
package ads;

import android.content.Context;
import android.util.Log;

import error.ErrorReporter;

/**
 * The ad SDK's log, and the base of the response processors (ResultProcessor, ImageCacheProcessor,
 * ClickProcessor): each overrides the step it implements, the others pass the response on.
 */
public class MyTargetLog {
    private static final String TAG = "MyTarget";
    public final int kind;

    public MyTargetLog(int kind) {
        this.kind = kind;
    }

    public static void log(Object source, String message) {
        // log and debug write identically, both at debug level.
        Log.d(TAG, message);
    }

    public static void warn(Object source, String message) {
        Log.w(TAG, message);
    }

    public AdResponse filterResult(AdResponse adResponse, AdConfig config, ErrorReporter errorReporter, Context context) {
        return adResponse;
    }

    public AdResponse process(AdResponse adResponse, AdConfig config, ErrorReporter errorReporter, Context context) {
        return adResponse;
    }

    public AdResponse processClick(AdResponse adResponse, AdConfig config, ErrorReporter errorReporter, Context context) {
        return adResponse;
    }

    /**
     * Throws JSONException at the first element that is not an object, so a mixed array yields no
     * list at all; an empty array gives an empty list.
     */
    public static java.util.List<org.json.JSONObject> jsonArrayToList(org.json.JSONArray array) throws org.json.JSONException {
        java.util.ArrayList<org.json.JSONObject> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    public static void error(Object source, String message) {
        Log.e(TAG, message);
    }

    public static void debug(Object source, String message) {
        Log.d(TAG, message);
    }
}
