// Stand-in for the AdServices version info: no AdServices extension here (version 0).
package adservices

/**
 * Always 0 in this stub, whereas the androidx helper reads the AdServices extension version on API
 * 30 and up.
 */
object AdServicesInfo { @JvmStatic fun version(): Int = 0 }
