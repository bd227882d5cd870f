// Stand-in for I2.RateAppBottomSheetFragment, an outside library's rate-app sheet (obfuscated package, served by no
// registry), written from its caller (Settings → Rate, arguments "email" and "appName"): five stars and a Rate button;
// four or five stars open the app's store page, fewer open a feedback e-mail to "email" about "appName".
package I2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The rate-app sheet; its arguments carry "email" and "appName". */
class RateAppBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val stars = RatingBar(context).apply { numStars = 5; stepSize = 1f }
        val rate = Button(context).apply { text = "Rate" }
        rate.setOnClickListener { if (stars.rating > 0) { act(stars.rating); dismiss() } }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = "How do you like ${arguments?.getString("appName")}?" })
            addView(stars, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(rate)
        }
    }

    private fun act(rating: Float) {
        val intent = if (rating >= 4) {
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName))
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + arguments?.getString("email")))
                .putExtra(Intent.EXTRA_SUBJECT, arguments?.getString("appName"))
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
