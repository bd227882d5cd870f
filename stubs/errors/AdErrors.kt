// Stand-in for an ad SDK internal (error reasons).
package errors

open class AdErrors { enum class AdErrorReason { INTERNET_UNAVAILABLE_AT_SHOW, NO_AD_FOUND, ASSET_MISSING } }
