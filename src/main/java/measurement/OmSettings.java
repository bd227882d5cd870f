/*
 * Mutable holder of verification JSON objects; it starts empty and callers fill it.
 */
package measurement;

import java.util.ArrayList;

import org.json.JSONObject;

/** Open Measurement data of a banner: the verification entries from "omdata". */
public final class OmSettings {
    public final ArrayList<JSONObject> verifications = new ArrayList<>();
}
