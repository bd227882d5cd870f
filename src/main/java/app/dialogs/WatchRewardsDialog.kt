package app.dialogs

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextConstraintBinding
import app.analytics.logEvent

/**
 * Leaves cancelable at its default, unlike the other dialogs here.
 */
class WatchRewardsDialog : BaseBindingDialog<TextConstraintBinding>() {
    var onRewardWatched: (() -> Unit)? = null

    /**
     * Six views must be present, checked in order; only textView and container are bound.
     */
    override fun inflateBinding(): TextConstraintBinding {
        val view = layoutInflater.inflate(2131558534, null, false)
        var missingId = 2131361997
        val textView = Y1.b_2.a(2131361997, view) as TextView?
        if (textView != null) {
            missingId = 2131362015
            val container = Y1.b_2.a(2131362015, view) as ConstraintLayout?
            if (container != null) {
                missingId = 2131362371
                if ((Y1.b_2.a(2131362371, view) as ImageView?) != null) {
                    missingId = 2131362993
                    if ((Y1.b_2.a(2131362993, view) as TextView?) != null) {
                        missingId = 2131363006
                        if ((Y1.b_2.a(2131363006, view) as TextView?) != null) {
                            missingId = 2131363014
                            if ((Y1.b_2.a(2131363014, view) as TextView?) != null) {
                                return TextConstraintBinding(view as ConstraintLayout, textView, container)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    override fun bindViews() {
        // Logged on every view creation, so once each time the view is recreated.
        requireContext().logEvent("osv_popup_watch_rewards")
        binding!!.textView.setOnClickListener{
            dismiss()
        }
        // Taps here only call the callback and leave the dialog open.
        binding!!.container.setOnClickListener{
            onRewardWatched?.invoke()
        }
    }
}
