/*
 * Template for fragments. onCreateView stores the subclass's binding and returns its root.
 * onViewCreated may install a callback that swallows back presses, then calls setupContent.
 * onDestroyView drops the binding, so subclasses may use binding only between those two calls.
 */
package w8

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base of the onboarding module's screens: the binding comes from createBinding, the content is
 * set up once the view exists, and back is swallowed unless the screen allows it.
 */
abstract class BaseFragment : Fragment() {
    var binding: ViewBinding? = null

    abstract fun createBinding(): ViewBinding

    abstract fun setupContent()

    abstract fun isBackAllowed(): Boolean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isBackAllowed()) {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view and back
            // presses work again once the view is gone.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {}
            })
        }
        setupContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
