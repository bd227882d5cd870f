package ad.session

import java.net.URL

/** An OM verification script: vendor, script URL and its parameters. */
class OmVerificationResource(val vendorKey: String?, val url: URL?, val parameters: String?)
