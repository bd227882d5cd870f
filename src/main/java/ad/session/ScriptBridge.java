/*
 * Turns a method name and its arguments into a JavaScript call on the page's omidBridge object and
 * evaluates it in the given web view, discarding the result.
 */
package ad.session;

import android.webkit.WebView;

import org.json.JSONObject;

/** Calls methods of the OM script (omidBridge) in an ad's web view. */
public final class ScriptBridge {
    public static final ScriptBridge instance = new ScriptBridge();

    public void callMethod(WebView webView, String method, Object... args) {
        if (webView == null) {
            return;
        }
        StringBuilder call = new StringBuilder("omidBridge.").append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            // Every argument becomes a quoted JSON string: arguments (2, true) for method m give
            // omidBridge.m("2","true").
            call.append(i > 0 ? "," : "").append(JSONObject.quote(String.valueOf(args[i])));
        }
        webView.evaluateJavascript(call.append(')').toString(), null);
    }
}
