/*
 * Single-method interface that an activity implements so it can be asked to navigate.
 */
package listener

/** An activity that can take the user to its one fixed extra destination. */
interface DestinationNavigator {
    fun navigateToDestination()
}
