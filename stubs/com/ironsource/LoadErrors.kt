// Stand-in for an ironSource internal that builds load errors (generic code 510).
package com.ironsource

import com.ironsource.mediationsdk.logger.IronSourceError

object LoadErrors {
    @JvmStatic fun buildLoadTaskError(message: String) = IronSourceError(510, message)
    @JvmStatic fun buildLoadError(message: String) = IronSourceError(510, message)
}
