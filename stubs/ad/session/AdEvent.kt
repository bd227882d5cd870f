// Stand-in for an ad SDK internal (tracked event).
package ad.session

open class AdEvent(@JvmField val phase: AdEventType.Phase, @JvmField val message: String, @JvmField val placementId: String?, @JvmField val requestId: String?)
