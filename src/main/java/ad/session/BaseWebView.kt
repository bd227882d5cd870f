package ad.session

import android.content.Context
import android.webkit.WebView

/** The web view an ad is rendered in. */
open class BaseWebView(context: Context) : WebView(context)
