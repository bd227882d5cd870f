/*
 * Implementers expose the current AdImpression, or null.
 */
package ad.session

/** Controller of the impression being shown, as the bridge's listener. */
interface ImpressionController {
    val impression: AdImpression?
}
