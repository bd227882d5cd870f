/*
 * Runs one of two home-screen actions for a HomeFragment, picked by the type given at
 * construction. Kind 0 makes sure the shared AdManager exists, then shows a ThemedDialog stretched
 * to full width with a transparent window background; any other kind navigates to the information
 * dialog destination.
 */
package app.ui2

import ads.preload.interstitial.AdManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import app.dialogs.ThemedDialog
import app.keyboard.navigateSafely
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment

internal class HomeDialogRunnable(
    private val fragment: HomeFragment,
    private val type: Int,
) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val index = HomeFragment.DEFAULT_FLAG
                val activity = fragment.requireActivity()
                // The shared ad manager is created on first use
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager(activity)
                }
                val dialog = ThemedDialog(activity)
                dialog.show()
                // The window is nullable, so if it is absent both settings are skipped and the
                // dialog keeps its default size and frame.
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // A transparent window background leaves only the dialog's own layout visible,
                // without the default frame behind it.
                dialog.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )

            }
            else -> {
                val index = HomeFragment.DEFAULT_FLAG
                // Passing null sends no arguments to the destination.
                fragment.navigateSafely(R.id.url_information_dialog, null)

            }
        }
    }
}
