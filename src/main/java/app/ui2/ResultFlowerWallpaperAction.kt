package app.ui2

import android.widget.Toast
import app.analytics.Analytics
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment

/**
 * Type 0 returns the arguments' category type and type 1 their trending flag. Any other value logs the
 * set-wallpaper event, shows a toast and returns Unit.
 */
class ResultFlowerWallpaperAction(
  val fragment: ResultFlowerFragment,
  val type: Int
) : () -> Any? {
  override fun invoke(): Any? {
    return when (this.type) {
      0 -> {
        val index = ResultFlowerFragment.DEFAULT_INDEX
        fragment.args().typeCategory
      }
      1 -> {
        val index = ResultFlowerFragment.DEFAULT_INDEX
        fragment.args().isTrending
      }
      else -> {
        val index = ResultFlowerFragment.DEFAULT_INDEX
        Analytics.logEvent(
          fragment.requireContext(),
          "osv_success_set_wall_flower",
          mapOf(Pair("screen", if (fragment.sourceScreen() == "Detail") "mycollection" else "result create"))
        )

        var message = fragment.getString(R.string.wallpaper_available_soon_message)
        // The toast is shown only while the context is non-null.
        fragment.context?.let { localContext ->
          Toast.makeText(localContext, message, Toast.LENGTH_SHORT).show()
        }
        Unit
      }
    }
  }
}
