/*
 * Shows a short success notice that closes itself. bindViews logs an analytics event and posts a
 * dismiss two seconds later, and onPause dismisses at once if the screen is left sooner. Every
 * dismissal goes through onDismiss, which then calls onDismissed.
 */
package app.dialogs

import androidx.viewbinding.ViewBindings

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.logEvent
import app.binding.EmptyBinding
import com.braly.ads.NativeAdView

class WallpaperSuccessDialog : BaseBindingDialog<EmptyBinding>() {
    override fun inflateBinding(): EmptyBinding {
        val view = layoutInflater.inflate(2131558535, null, false)
        var missingId = 2131362342
        if (ViewBindings.findChildViewById<ImageView>(view, 2131362342) != null) {
            missingId = 2131362673
            if (ViewBindings.findChildViewById<NativeAdView>(view, 2131362673) != null) {
                missingId = 2131363014
                if (ViewBindings.findChildViewById<TextView>(view, 2131363014) != null) {
                    return EmptyBinding(view as ConstraintLayout)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    var onDismissed: (() -> Unit)? = null
    override fun bindViews() {
        // Closes itself after 2000 ms. Because cancel is turned off below, the back button and
        // outside taps cannot end it sooner.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
        }, 2000)
        setCancelable(false)
        requireContext().logEvent("osv_popup_set_wallpaper_success")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base handling on each dismissal, whether it came from the timer or from
        // onPause.
        onDismissed?.invoke()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the notice right away instead of letting it outlive the pause.
        dismiss()
    }
}
