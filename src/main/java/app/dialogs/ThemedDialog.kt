/*
 * A dialog without a title, inflated from its layout, whose two buttons are wired in onCreate.
 */
package app.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.pelsarix.drawing.letter.keyboard.R

/** The exit prompt of the home screen: Exit finishes the activity, Cancel closes the prompt. */
class ThemedDialog(private val activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_exit)
        findViewById<android.view.View>(R.id.btnExit).setOnClickListener {
            // Dismissing before finishing keeps the dialog's window from leaking when the activity
            // goes away.
            dismiss()
            activity.finish()
        }
        findViewById<android.view.View>(R.id.btnCancel).setOnClickListener { dismiss() }
    }
}
