/*
 * Publishes a view-hierarchy JSON snapshot to tracked sessions only when it differs from the
 * cached one. doInBackground compares the task's JSON with the JsonStateHolder cache, stores it
 * and returns its string when they differ; otherwise it returns null. updateViewHierarchy then
 * calls setNativeViewHierarchy through the script bridge for each registered session whose id is
 * in sessionIds, before handing off to the superclass.
 */
package ad.session;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class ViewHierarchyTask extends PublishTask {
    public ViewHierarchyTask(JsonStateHolder jsonStateHolder, HashSet sessionIds, JSONObject json, long timestamp) {
        super(jsonStateHolder, sessionIds, json, timestamp);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        JsonStateHolder jsonStateHolder = (JsonStateHolder) this.stateHolder;
        JSONObject cachedJson = jsonStateHolder.cachedJson;
        JSONObject json = this.json;
        String hierarchyJson = null;
        if (!JsonUtil.isSame(json, cachedJson)) {
            jsonStateHolder.cachedJson = json;
            hierarchyJson = json.toString();
        }
        return hierarchyJson;
    }

    @Override
    public final void onPostExecute(Object result) {
        updateViewHierarchy((String) result);
    }

    @Override
    public final void updateViewHierarchy(String hierarchyJson) {
        if (!TextUtils.isEmpty(hierarchyJson)) {
            SessionRegistry registry = SessionRegistry.instance;
            if (registry != null) {
                Iterator it = Collections.unmodifiableCollection(registry.sessions).iterator();
                while (it.hasNext()) {
                    TrackedSession session = (TrackedSession) it.next();
                    if (this.sessionIds.contains(session.sessionId)) {
                        SessionBridge bridge = session.bridge;
                        // Bridges whose lastUpdateTime is later than this task's timestamp are
                        // skipped; equal times still publish and set the bridge state to 2.
                        if (timestamp >= bridge.lastUpdateTime) {
                            bridge.state = 2;
                            ScriptBridge.instance.callMethod(bridge.getTarget(), "setNativeViewHierarchy", hierarchyJson, bridge.adSessionId);
                        }
                    }
                }
            }
        }
        super.updateViewHierarchy(hierarchyJson);
    }
}
