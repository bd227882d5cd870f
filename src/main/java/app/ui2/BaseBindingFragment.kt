/*
 * Base fragment that owns an optional view binding, clears it when the view is destroyed, and runs
 * a fixed sequence after view creation: system bars plus the network check, then onContentReady,
 * then observeData. onViewCreated is final, so subclasses customize through the three open hooks
 * instead.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.dialogs.NetworkErrorDialog
import app.keyboard.isNetworkAvailable

open class BaseBindingFragment<T : ViewBinding> : Fragment() {
    /**
     * Null until assigned and again after onDestroyView, so reads outside the view's lifetime see
     * null.
     */
    var binding: T? = null

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSystemBars()
        onContentReady()
        observeData()
    }

    open fun setupSystemBars() {
        val color = ResourcesCompat.getColor(
            resources,
            2131100655,
            null
        )

        activity?.window?.let { window ->
            window.statusBarColor = color
            window.navigationBarColor = color
        }
        if (!isNetworkAvailable()) {
            val dialog = NetworkErrorDialog()
            dialog.show(childFragmentManager, null)
        }
    }

    open fun onContentReady() {}

    /** Screens that observe view-model data start observing here, once the view exists. */
    open fun observeData() {}
}
