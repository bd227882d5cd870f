// Stand-in for an ad SDK internal (tracked event).
package ad.session

open class AdEvent(@JvmField val phase: AdEventType.Phase, @JvmField val message: String, @JvmField val placementId: String?, @JvmField val requestId: String?) {
    constructor(type: AdEventType, message: String, adType: String, location: String, placement: measurement.OmSettings?, kind: Int) : this(AdEventType.Phase.START, message, adType, location)
}
