package mediation;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Mediation networks of a response, in the order the server gave them.
 */
public final class MediationResult {
    public final ArrayList<JSONObject> ads = new ArrayList<>();
}
