/*
 * Shows a feedback form with a back button, a text field and a send button that is activated only
 * while the field holds non-blank text. onCreateView inflates the layout and builds the binding by
 * hand, failing at once when a required child is missing. setupSystemBars then wires the back
 * image, the system back press and the send button to handler objects that receive this fragment
 * and a numeric code. It relies on onCreateView having set the binding.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseBindingFragment
import callback.BackPressRunnable
import app.click.ActionClickListener
import app.click.ViewClickRouter
import com.pelsarix.drawing.letter.keyboard.R
import app.binding.EditTextBinding
import app.keyboard.onBackPressedAction

class FeedbackFragment : BaseBindingFragment<EditTextBinding>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_feedback, null, false)
        // Id of the child view that is checked last, reported when it is missing
        var missingId = R.id.imgBack
        // Children are checked in a fixed order, and missingId is set to each child before its
        // lookup, so the exception names the first one absent; the toolbar and title only have to
        // exist and are not kept in the binding.
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.imgBack) as ImageView?
        if (imageView != null) {
            missingId = R.id.btnSend
            val button = ViewBindings.findChildViewById<View>(view, R.id.btnSend) as Button?
            if (button != null) {
                missingId = R.id.edtFeedBack
                val edtFeedBack = ViewBindings.findChildViewById<View>(view, R.id.edtFeedBack) as EditText?
                if (edtFeedBack != null) {
                    missingId = R.id.toolbar
                    if ((ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?) != null) {
                        missingId = R.id.layoutAds
                        val frameLayout = ViewBindings.findChildViewById<View>(view, R.id.layoutAds) as FrameLayout?
                        if (frameLayout != null) {
                            missingId = R.id.tvTitle
                            if ((ViewBindings.findChildViewById<View>(view, R.id.tvTitle) as TextView?) != null) {
                                val root = view as ConstraintLayout
                                binding = EditTextBinding(root, imageView, button, edtFeedBack, frameLayout)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a layout without btnSend fails
        // here naming btnSend even though imgBack was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun setupSystemBars() {
        super.setupSystemBars()
        // binding is dereferenced with !!, so this must run after onCreateView has built it.
        binding!!.imageView.setOnClickListener(ActionClickListener(this, 6))

        onBackPressedAction(BackPressRunnable(this, 17))

        binding!!.button.setOnClickListener(ViewClickRouter(this, 10))

        binding!!.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Text made only of spaces leaves the button inactive; any other character activates
            // it.
            override fun afterTextChanged(s: Editable?) {
                binding!!.button.isActivated = !binding!!.editText.text.isNullOrBlank()
            }

        })
    }
    companion object {
        const val resultCode = 0
    }
}
