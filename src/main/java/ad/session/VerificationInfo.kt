package ad.session

/** A verification entry as the ad's config gives it (URL as text). */
class VerificationInfo(val vendorKey: String?, val url: String?, val parameters: String?)
