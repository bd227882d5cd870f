// Stand-in for an ad SDK internal (event types).
package ad.session

open class AdEventType { enum class Phase { START } }
