package measurement

/** The OM partner: integration name and version. */
class Partner(val name: String, val version: String)
