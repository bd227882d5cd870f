/*
 * Collects a problem's type and details, then send writes them as one warning line to the Android
 * log; any unset field appears as the text "null".
 */
package ads;

import android.content.Context;
import android.util.Log;

/** A problem found in a banner, sent to the SDK log. */
public final class ErrorReport {
    public final String type;
    public String message;
    public String adSource;
    public String placementId;
    public String slotName;

    public ErrorReport(String type) {
        this.type = type;
    }

    public void send(Context context) {
        Log.w("MyTarget", type + ": " + message + " (slot " + slotName + ", banner " + placementId + ", " + adSource + ")");
    }
}
