// Stand-in for a Facebook SDK internal (sensitive view filter).
package filters

/**
 * This is always false, unlike the Facebook SDK, which flags password and personal-data fields.
 */
object ViewFilter { @JvmStatic fun isSensitive(view: android.view.View): Boolean = false }
