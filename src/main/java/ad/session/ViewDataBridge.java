/*
 * Reads JSON data for a view and tracks a view, optionally recursively, with a callback.
 */
package ad.session;

import android.view.View;

import org.json.JSONObject;

public interface ViewDataBridge {

    public interface Callback {
    }

    JSONObject getViewData(View view);

    void track(View view, JSONObject json, Callback callback, boolean recursive, boolean isRoot);
}
