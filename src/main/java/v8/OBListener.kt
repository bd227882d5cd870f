/*
 * Interface with one no-argument completion callback.
 */
package v8

/** The onboarding module's host: told when the user has finished onboarding. */
interface OBListener {
    fun onComplete()
}
