/*
 * A singleton function object that returns the shared DefaultConfig instance.
 */
package ad.session

internal class DefaultConfigProvider : () -> Any {
    override fun invoke(): Any = DefaultConfig.instance

    companion object {
        val instance = DefaultConfigProvider()
    }
}
