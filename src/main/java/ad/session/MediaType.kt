/*
 * Media types an OM session is started with, through ImpressionDependency and OmSdk.
 */
package ad.session

/** Media type of an OM session; HTML sessions measure the ad's web view itself. */
enum class MediaType {
    UNKNOWN, HTML, VIDEO, AUDIO, NATIVE
}
