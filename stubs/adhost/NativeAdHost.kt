// Stand-in for a renamed Braly ads internal: the host of a ready native ad, passed to AdListener.onAdReady.
package adhost

interface NativeAdHost
