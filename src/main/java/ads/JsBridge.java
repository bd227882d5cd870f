/*
 * Bridge whose sendMessage is callable from WebView JavaScript; every argument may be null.
 */
package ads;

import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

public interface JsBridge
{
	@JavascriptInterface
	void sendMessage(@Nullable String type, @Nullable String msgStr, @Nullable String data);
}
