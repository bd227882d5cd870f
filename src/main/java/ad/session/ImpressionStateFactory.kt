/*
 * Produces a new ImpressionState.NoOm instance every time it is invoked.
 */
package ad.session

object ImpressionStateFactory : () -> ImpressionState {
    override fun invoke(): ImpressionState = ImpressionState.NoOm()
}
