/*
 * Holds an onboarding page's Media3 PlayerView with its title and description, passed in by its
 * creator, under a ConstraintLayout root.
 */
package app.binding

import androidx.media3.ui.PlayerView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class OnboardingVideoBinding(
    private val rootView: ConstraintLayout,
    val tvDescription: TextView,
    val tvTitle: TextView,
    val vvOnboarding: PlayerView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
