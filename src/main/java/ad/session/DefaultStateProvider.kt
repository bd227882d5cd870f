/*
 * A singleton function object that returns the shared DefaultState instance.
 */
package ad.session

internal class DefaultStateProvider : () -> Any {
    override fun invoke(): Any = DefaultState.instance

    companion object {
        val instance = DefaultStateProvider()
    }
}
