package ad.session

import android.webkit.WebViewClient

/** Web view client of an ad whose touches go to its touch host. */
open class ClickHandlerClient(val touchHost: TouchHost?) : WebViewClient()
