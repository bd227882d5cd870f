/*
 * The caller fills in the public fields and then calls send, which writes them as one line under
 * the "MyTarget" log tag. The context argument is not used. Unset strings print as null and an
 * unset priority as 0.
 */
package ads;

import android.content.Context;
import android.util.Log;

/** A required field missing or wrong in a banner, sent to the SDK log. */
public final class ValidationWarning {
    public final String type;
    public String message;
    public int priority;
    public String bannerId;
    public String slotId;

    public ValidationWarning(String type) {
        this.type = type;
    }

    public void send(Context context) {
        Log.w("MyTarget", type + ": " + message + " (slot " + slotId + ", banner " + bannerId + ", priority " + priority + ")");
    }
}
