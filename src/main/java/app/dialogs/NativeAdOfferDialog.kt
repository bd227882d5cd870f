package app.dialogs

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TwoTextOnlyBinding
import com.braly.ads.NativeAdView

class NativeAdOfferDialog : BaseBindingDialog<TwoTextOnlyBinding>() {
    var onConfirm: (() -> Unit)? = null

    /**
     * All five views must be present, checked in order, and only the root and two text views are
     * kept.
     */
    override fun inflateBinding(): TwoTextOnlyBinding {
        val view = layoutInflater.inflate(2131558555, null, false)
        var missingId = 2131361997
        val firstTextView = Y1.b_2.a(2131361997, view) as TextView?
        if (firstTextView != null) {
            missingId = 2131362004
            val secondTextView = Y1.b_2.a(2131362004, view) as TextView?
            if (secondTextView != null) {
                missingId = 2131362673
                if ((Y1.b_2.a(2131362673, view) as NativeAdView?) != null) {
                    missingId = 2131362993
                    if ((Y1.b_2.a(2131362993, view) as TextView?) != null) {
                        missingId = 2131363014
                        if ((Y1.b_2.a(2131363014, view) as TextView?) != null) {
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
            // Confirming does not dismiss; the dialog stays open unless onConfirm closes it.
            onConfirm?.invoke()
        }
        // Not cancelable, so the first text view is the only way to close it from within the
        // dialog.
        setCancelable(false)
    }
}
