/*
 * Implementers expose their session and react to a completed rewarded video and to finishing.
 */
package ad.session

/** The view an ad's session is shown in. */
interface AdUnitView {
    val adUnit: AdSession

    fun onRewardedVideoCompleted()

    fun finish()
}
