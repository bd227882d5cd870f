/*
 * Reports a banner's outcome: shown with its possibly null view, or failed.
 */
package adapi

import android.view.View

interface BannerAdCallback {
    fun onAdShown(view: View?)

    fun onAdFailed()
}
