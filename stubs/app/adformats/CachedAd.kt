// Stand-in for an ad SDK internal (cached ad).
package app.adformats

open class CachedAd
