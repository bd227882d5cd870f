// Stand-in for an ad SDK internal (ad event).
package app.adevents

open class AdEvent
