/*
 * Confirmation dialog with two text actions. inflateBinding checks that five child views exist but
 * keeps only the two text views in the binding. bindViews makes the first text view dismiss the
 * dialog and the second call onConfirm.
 */
package app.dialogs

import androidx.viewbinding.ViewBindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoTextBinding
import com.braly.ads.NativeAdView

class NativeAdDialog : BaseBindingDialog<TwoTextBinding>() {
    var onConfirm: (() -> Any?)? = null

    override fun inflateBinding(): TwoTextBinding {
        val view = layoutInflater.inflate(2131558532, null, false)
        var missingId = 2131361997
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131361997)
        if (firstTextView != null) {
            missingId = 2131362003
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131362003)
            if (secondTextView != null) {
                missingId = 2131362673
                // These three views only have to exist. The lookup results are discarded, and the
                // binding does not hold them.
                if (ViewBindings.findChildViewById<NativeAdView>(view, 2131362673) != null) {
                    missingId = 2131362993
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362993) != null) {
                        missingId = 2131363014
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363014) != null) {
                            return TwoTextBinding(view as ConstraintLayout, firstTextView, secondTextView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        binding!!.firstTextView.setOnClickListener {
            dismiss()
        }
        binding!!.secondTextView.setOnClickListener {
            // Confirming does not dismiss the dialog here.
            onConfirm?.invoke()
        }
        // With cancel turned off, the back button and outside taps do not close the dialog, so the
        // first text view's dismiss() is the way out offered here.
        setCancelable(false)
    }
}
