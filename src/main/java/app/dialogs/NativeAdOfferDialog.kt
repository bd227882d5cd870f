/*
 * Same flow as NativeAdDialog, but with its own layout and its own second-button id.
 * inflateBinding requires five child views and keeps the two text views. The first text view
 * closes the dialog, and the second calls onConfirm while leaving it open.
 */
package app.dialogs

import androidx.viewbinding.ViewBindings

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoTextOnlyBinding
import com.braly.ads.NativeAdView

class NativeAdOfferDialog : BaseBindingDialog<TwoTextOnlyBinding>() {
    var onConfirm: (() -> Unit)? = null

    override fun inflateBinding(): TwoTextOnlyBinding {
        val view = layoutInflater.inflate(2131558555, null, false)
        var missingId = 2131361997
        val firstTextView = ViewBindings.findChildViewById<TextView>(view, 2131361997)
        if (firstTextView != null) {
            missingId = 2131362004
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131362004)
            if (secondTextView != null) {
                missingId = 2131362673
                // These views are checked only for presence; they are not kept in the binding.
                if (ViewBindings.findChildViewById<NativeAdView>(view, 2131362673) != null) {
                    missingId = 2131362993
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362993) != null) {
                        missingId = 2131363014
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363014) != null) {
                            return TwoTextOnlyBinding(view as ConstraintLayout, firstTextView, secondTextView)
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
            // Unlike the first text view, this one does not call dismiss().
            onConfirm?.invoke()
        }
        // Cancel is turned off, so the back button and outside taps are ignored.
        setCancelable(false)
    }
}
