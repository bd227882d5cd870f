// Stand-in for a Facebook SDK internal (root view lookup).
package display

object ViewConfig { @JvmStatic fun getRootView(activity: android.app.Activity?): android.view.View? = activity?.window?.decorView }
