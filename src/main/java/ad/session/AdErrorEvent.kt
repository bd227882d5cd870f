/*
 * Error-flavoured AdEvent that passes its fields through and adds a fixed final argument.
 */
package ad.session

import measurement.OmSettings

class AdErrorEvent(
    type: AdEventType,
    message: String,
    adType: String = "",
    location: String = "",
    placement: OmSettings? = null
) : AdEvent(
    type,
    message,
    adType,
    location,
    placement,
    3
)
