/*
 * Compares two JSON objects by their serialized text.
 */
package ad.session;

import org.json.JSONObject;

/** JSON comparison of the view-hierarchy tasks. */
public final class JsonUtil {
    public static boolean isSame(JSONObject a, JSONObject b) {
        // Two nulls count as equal; a null never equals an object.
        if (a == null || b == null) {
            return a == b;
        }
        return a.toString().equals(b.toString());
    }
}
