// Stand-in for an ad SDK internal (cache callback).
package app.adcallback

interface CacheCallback
