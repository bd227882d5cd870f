/*
 * State shared by background tasks: the last published JSON snapshot, plus a fixed StateHost
 * reference.
 */
package ad.session;

import org.json.JSONObject;

public final class JsonStateHolder implements BackgroundTask.StateHolder {
    public JSONObject cachedJson;
    public final StateHost host;

    public JsonStateHolder(StateHost host) {
        this.host = host;
    }
}
