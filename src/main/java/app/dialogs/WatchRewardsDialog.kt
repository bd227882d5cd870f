/*
 * Prompt with two tap targets. inflateBinding requires six child views and keeps only a text view
 * and a container. bindViews logs an analytics event, makes the text view dismiss the dialog, and
 * makes the container call onRewardWatched. Unlike the other dialogs here, it does not turn off
 * cancel, so the back button and outside taps can also close it.
 */
package app.dialogs

import androidx.viewbinding.ViewBindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.TextConstraintBinding
import app.analytics.logEvent

class WatchRewardsDialog : BaseBindingDialog<TextConstraintBinding>() {
    var onRewardWatched: (() -> Unit)? = null

    override fun inflateBinding(): TextConstraintBinding {
        val view = layoutInflater.inflate(2131558534, null, false)
        var missingId = 2131361997
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131361997)
        if (textView != null) {
            missingId = 2131362015
            val container = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362015)
            if (container != null) {
                missingId = 2131362371
                if (ViewBindings.findChildViewById<ImageView>(view, 2131362371) != null) {
                    missingId = 2131362993
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362993) != null) {
                        missingId = 2131363006
                        if (ViewBindings.findChildViewById<TextView>(view, 2131363006) != null) {
                            missingId = 2131363014
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363014) != null) {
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
        // Logged from bindViews, so the event fires once each time the view is created, including
        // when it is recreated.
        requireContext().logEvent("osv_popup_watch_rewards")
        binding!!.textView.setOnClickListener{
            dismiss()
        }
        binding!!.container.setOnClickListener{
            // Tapping the container does not dismiss the dialog here; only the text view calls
            // dismiss().
            onRewardWatched?.invoke()
        }
    }
}
