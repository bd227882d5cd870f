/*
 * Holds an onboarding page's image, title and description views, passed in by its creator, under a
 * ConstraintLayout root.
 */
package app.binding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class OnboardingImageBinding(
    private val rootView: ConstraintLayout,
    val ivOnboarding: ImageView,
    val tvDescription: TextView,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
