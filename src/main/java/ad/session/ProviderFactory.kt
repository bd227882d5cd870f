/*
 * A function object that creates a new SessionProvider for the stored owner on each call.
 */
package ad.session

internal class ProviderFactory(
    private val owner: SessionOwner
) : () -> SessionProvider {
    override fun invoke(): SessionProvider = SessionProvider(owner)
}
