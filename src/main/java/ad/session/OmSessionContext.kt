package ad.session

import measurement.Partner

/** OM session context: partner, the ad's web view (HTML) or the OM script and verifications (native). */
class OmSessionContext(
    val partner: Partner?,
    val webView: BaseWebView?,
    val script: String?,
    val resources: List<OmVerificationResource>?,
    val type: OmContextType
)
