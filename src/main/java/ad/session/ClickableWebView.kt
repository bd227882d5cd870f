/*
 * Setting a client also installs a touch listener that feeds that client's touch host, or no host
 * when the client isn't a ClickHandlerClient.
 */
package ad.session

import android.content.Context
import android.webkit.WebViewClient

class ClickableWebView constructor(
    context: Context
) : BaseWebView(context) {
    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        setOnTouchListener(TouchDispatcher((client as? ClickHandlerClient)?.touchHost, 0))
    }
}
