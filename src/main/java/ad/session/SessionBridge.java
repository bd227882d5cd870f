/*
 * Holds a script-side session's id, state and last update time, and reaches its web view only
 * weakly.
 */
package ad.session;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** The OM script side of a session: its web view, session id, last update time and state. */
public final class SessionBridge {
    public final String adSessionId;
    public long lastUpdateTime;
    public int state;
    /**
     * Weak, so the bridge never keeps the web view alive; getTarget returns null once the view has
     * been collected.
     */
    private final WeakReference<WebView> target;

    public SessionBridge(WebView target, String adSessionId) {
        this.target = new WeakReference<>(target);
        this.adSessionId = adSessionId;
    }

    public WebView getTarget() {
        return target.get();
    }
}
