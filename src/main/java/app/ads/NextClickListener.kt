/*
 * A click listener that calls the onboarding fragment's showNextPage on every click, whatever its
 * kind.
 */
package app.ads

import android.view.View
import com.norridor.ui.fragment.onboarding.CommonOnBoardingModuleFragment

/** The onboarding module's Next buttons: the next page, or completion on the last page. */
class NextClickListener(
    private val fragment: CommonOnBoardingModuleFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.showNextPage()
    }
}
