/*
 * Forwards a rewarded-video completion to the impression's ad unit view, and logs an error when
 * there is no impression.
 */
package ad.session

import logging.SessionLog

internal class RewardedCompletionAction(private val session: EventSender) : () -> Unit {
    override fun invoke() {
        session.impression?.let { impression ->
            val view = (impression as AdPresenter).adUnitView
            if (view != null) {
                val adUnit = view.adUnit
                // Caps how many times the completion is forwarded
                if (adUnit.viewProtocol.rewardedCompletionCount <= 1) {
                    // Counts 0 and 1 both pass, so from 0 the completion is forwarded twice. The
                    // count rises after the callback, so a throw leaves it unchanged.
                    view.onRewardedVideoCompleted()
                    adUnit.viewProtocol.rewardedCompletionCount++
                }
            }
        } ?: SessionLog.error(
            "NativeBridgeCommand",
            "Impression interface is missing in template rewarded video completed"
        )
    }
}
