/*
 * Decides the first onboarding step and hands off to it: setupContent reads the enable flags, then
 * navigates to the language screen or the onboarding graph with its own arguments forwarded, or
 * tells the host the flow is done. The host activity gets that completion call only if it
 * implements OBListener.
 */
package com.norridor.ui.fragment

import C8.EnableConfigHolder
import U2.OBParentBinding
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.norridor.R
import v8.OBListener
import w8.BaseFragment
import y8.OBArgs
import y8.OBDestination

class OBParentFragment : BaseFragment() {

    private val args by navArgs<OBArgs>()

    private var listener: OBListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host leaves listener null, so the completion branch then does nothing.
        if (context is OBListener) {
            listener = context
        }
    }

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_ob_parent, null, false)
            ?: throw NullPointerException("rootView")
        return OBParentBinding(view as ConstraintLayout)
    }

    override fun setupContent() {
        if (resolveDestination() == OBDestination.LANGUAGE) {
            findNavController().navigate(
                R.id.navigation_language,
                args.toBundle(),
                null
            )
        } else if (resolveDestination() == OBDestination.ONBOARDING) {
            findNavController().navigate(
                R.id.nav_home,
                args.toBundle(),
                null
            )
        } else {
            listener?.onComplete()
        }
    }

    /**
     * Back navigation follows the backAllowed flag in the config passed as a navigation argument.
     */
    override fun isBackAllowed(): Boolean = args.config.backAllowed

    companion object {

        @JvmStatic
        fun resolveDestination(): OBDestination {
            val config = EnableConfigHolder.get()

            return when {

                // The language flag wins: with both language and onboarding true the result is
                // LANGUAGE, and a null flag counts as off.
                config.language == true -> OBDestination.LANGUAGE

                config.onboarding == true -> OBDestination.ONBOARDING

                else -> OBDestination.NO_CONFIG
            }
        }
    }
}
